// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** One stats event waiting to be sent. */
public class StatEvent {
    public final String name;
    public final long time;

    public StatEvent(String name, long time) {
        this.name = name;
        this.time = time;
    }
}
