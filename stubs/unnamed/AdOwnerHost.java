// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;

/** Holds an ad view and the listener attached to it. */
public class AdOwnerHost {
    public BaseAdView adView;
    public AdListener adListener;
}
