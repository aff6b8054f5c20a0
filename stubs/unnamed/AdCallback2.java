// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import com.calldorado.ad.AdResultSet;

/**
 * Receives an ad load result. Implementers override one of the three names (callers use all three);
 * the others forward to it.
 */
public interface AdCallback2 {
    default void f(AdResultSet set) { onAdResult(set); }
    default void onAdResult(AdResultSet set) { showAd(set); }
    default void showAd(AdResultSet set) { f(set); }
}
