// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Receives a yes/no answer. Implementers override one of the two names (callers use both). */
public interface BooleanCallback {
    default void d(boolean result) { onResult(result); }
    default void onResult(boolean result) { d(result); }
}
