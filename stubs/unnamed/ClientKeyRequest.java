// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Request body carrying the client key. */
public class ClientKeyRequest {
    public final String clientKey;

    public ClientKeyRequest(String clientKey) { this.clientKey = clientKey; }
}
