// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

public class TimerController {
    private boolean cancelled;

    public void cancel() { cancelled = true; }
}
