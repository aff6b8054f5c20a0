// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import java.util.ArrayList;

public class InterstitialList extends ArrayList<Interstitial> {
    /** The first interstitial with this name, or null. */
    public Interstitial find(String name) {
        for (Interstitial i : this) if (name != null && name.equals(i.name)) return i;
        return null;
    }
}
