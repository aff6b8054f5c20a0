// Stand-in for the Compose runtime (the library is not served here): only what this project uses.
package androidx.compose.runtime;

public final class SkippableUpdater<T> {
    private SkippableUpdater() {}
}
