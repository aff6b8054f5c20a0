// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Loads the SDK's remote config; only its type is used here. */
public class RemoteConfigLoader {
}
