// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import com.calldorado.ad.data_models.AdProfileList;

/** The ad profiles of one zone, in waterfall order. */
public class AdZoneProfile {
    public final AdProfileList c = new AdProfileList(), adProfileList = c;
}
