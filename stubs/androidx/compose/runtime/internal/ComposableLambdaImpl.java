// Stand-in for a Compose runtime type, which the registry serves (runtime-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.runtime.internal;

public abstract class ComposableLambdaImpl {
    /**
     * Three arguments only here; Compose's overloads invoke per arity.
     */
    public abstract Object invoke(Object p1, Object p2, Object p3);
}
