// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

/** Whether a call category's screen is on, and which option is picked (-1: none). */
public class CallCategoryState {
    public boolean enabled;
    public final Selection selection = new Selection();

    public static class Selection {
        final Option option = new Option();
        public Option current() { return option; }
    }

    public static class Option {
        public int value = -1;
    }
}
