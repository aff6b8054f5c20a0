// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import com.calldorado.ad.data_models.AdProfileModel;
import com.google.android.gms.ads.nativead.NativeAdView;

/** State of one DFP native ad load. */
public class DfpNativeLoader {
    public String tag = "DfpNativeLoader";
    public Context context;
    public int adSize;
    public NativeAdView nativeAdView;
    public ViewGroup adView;
    public AdProfileModel adProfileModel;
    public boolean isLoaded;
    public LoadListener loadListener;

    public interface LoadListener {
        void onLoaded();
    }

    public void logEvent(String event) { AppLogger.i(tag, event); }
}
