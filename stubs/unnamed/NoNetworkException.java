// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import java.io.IOException;

/** Thrown when there is no network connection. */
public class NoNetworkException extends IOException {
    public NoNetworkException() { super("No network connection"); }
}
