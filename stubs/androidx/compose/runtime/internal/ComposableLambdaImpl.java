// Stand-in for the Compose runtime (the library is not served here): only what this project uses.
package androidx.compose.runtime.internal;

public abstract class ComposableLambdaImpl {
    public abstract Object invoke(Object p1, Object p2, Object p3);
}
