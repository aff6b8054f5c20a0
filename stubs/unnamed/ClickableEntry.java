// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** An entry that reports taps to its callback. */
public class ClickableEntry {
    public static int q;

    public interface Callback {
        void onEntryClicked(ClickableEntry entry);
    }
}
