// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Server answer holding a time (epoch ms). */
public class TimestampResponse {
    public long timestamp;

    public long getTimestamp() { return timestamp; }
}
