// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public class SprintTimer {
    /** Told when a timed ad step ends; the argument says whether it completed. */
    public interface Listener {
        void f(Boolean completed);
    }
}
