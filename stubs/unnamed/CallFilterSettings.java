// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import java.util.HashMap;

/** On/off state of the after-call screen per call category, kept in memory. */
public class CallFilterSettings {
    public final StateStore stateStore = new StateStore();
    public boolean additionalSwitchEnabled;

    public static class StateStore {
        final HashMap<CallCategory, CallCategoryState> states = new HashMap<>();

        public synchronized CallCategoryState getState(CallCategory c) {
            CallCategoryState s = states.get(c);
            if (s == null) states.put(c, s = new CallCategoryState());
            return s;
        }
    }

    CallCategoryState st(String name) { return stateStore.getState(new CallCategory(name)); }

    public boolean hasMissedCallsSelection() { return getMissedCallsState().selection.current().value != -1; }
    public CallCategoryState getMissedCallsState() { return st("MissedCalls"); }
    public CallCategoryState getCompletedCallsState() { return st("CompletedCalls"); }
    public CallCategoryState getDismissedCallsState() { return st("DismissedCalls"); }
    public CallCategoryState getUnknownCallsState() { return st("UnknownCalls"); }
    public CallCategoryState getContactsState() { return st("Contacts"); }
    public CallCategoryState getLocationState() { return st("YourLocation"); }
    public void setMissedCallsEnabled(boolean b) { getMissedCallsState().enabled = b; }
    public void setCompletedCallsEnabled(boolean b) { getCompletedCallsState().enabled = b; }
    public void setDismissedCallsEnabled(boolean b) { getDismissedCallsState().enabled = b; }
    public void setUnknownCallsEnabled(boolean b) { getUnknownCallsState().enabled = b; }
    public void setContactsEnabled(boolean b) { getContactsState().enabled = b; }
    public void setLocationEnabled(boolean b) { getLocationState().enabled = b; }
    public void setAdditionalSwitchEnabled(boolean b) { additionalSwitchEnabled = b; }
    public boolean isDarkModeEnabled() { return st("DarkMode").enabled; }

    /** Nothing to write: the states live in memory only. */
    public void save() { }
}
