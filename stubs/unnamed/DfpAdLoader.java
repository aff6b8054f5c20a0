// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.ad.uaY;
import com.calldorado.stats.StatsReceiver;
import com.google.android.gms.ads.BaseAdView;

/** State of one DFP ad load, updated by its DfpAdListener. */
public class DfpAdLoader extends AdOwnerHost {
    public static String provider = "dfp";
    public Context context;
    public AdProfileModel adProfileModel;
    public uaY.h78 clickCallback;
    public LoadCallback loadCallback;
    public String eventSource = "dfp";
    public long loadStartTime;
    public boolean adClosed, adLoaded, failureReported;
    public uaY.AZo loadResult;

    public interface LoadCallback {
        void a();
        void c(String error);
    }

    public static void trackCallback(DfpAdLoader loader, String event) { AppLogger.i("DfpAdLoader", event); }

    public void reportClick(Context c, AdProfileModel m, String provider, String unit, String key) {
        StatsReceiver.a(c, m, "ad_clicked", provider, unit, key);
    }

    public void logAnalyticsEvent(AnalyticsEvent event) { AppLogger.i("DfpAdLoader", String.valueOf(event)); }

    public void setLoadResult(uaY.AZo result) { loadResult = result; }

    public BaseAdView getAdView() { return adView; }
}
