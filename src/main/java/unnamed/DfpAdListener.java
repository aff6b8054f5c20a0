/*
 * Receives Google Mobile Ads AdListener callbacks and turns each one into stats, logging and state
 * changes on the owning DfpAdLoader, whose context, adProfileModel, loadStartTime and callbacks it
 * reads. Three loader flags are shared across callbacks. adClosed is set by onAdClosed, cleared by
 * onAdImpression, and gates click, open and close reporting. failureReported limits failure
 * reporting, and adLoaded is set on a load that has an AdView. The load outcome reaches the caller
 * through loadCallback: a() on success and c(errorName) on failure. Every callback also logs an
 * AnalyticsEvent when CalldoradoApplication.r(context).a.g().D is true.
 */
package unnamed;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.AdResultSet;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.util.IntentUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

class DfpAdListener extends AdListener {
    /**
     * The constructor takes any AdOwnerHost but casts it to DfpAdLoader, so any other host type
     * fails with ClassCastException at construction.
     */
    public final DfpAdLoader owner;

    public DfpAdListener(AdOwnerHost adOwnerHost) {
        this.owner = (DfpAdLoader) adOwnerHost;
    }

    /**
     * clickCallback is notified on every click, but the click stat, h78.d and trackCallback run
     * only while adClosed is false. For example, a click that arrives after onAdClosed and before
     * the next impression reaches only clickCallback and analytics.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        DfpAdLoader dfpAdLoader = this.owner;
        com.calldorado.ad.WPf.j(CalldoradoApplication.r(dfpAdLoader.context));
        com.calldorado.ad.uaY.h78 clickCallback = dfpAdLoader.clickCallback;
        if (clickCallback != null) {
            clickCallback.a();
        }
        if (!dfpAdLoader.adClosed) {
            AppLogger.i("ruS", "onAdClicked  " + Thread.currentThread());
            Context context = dfpAdLoader.context;
            AdProfileModel adProfileModel = dfpAdLoader.adProfileModel;
            dfpAdLoader.reportClick(context, adProfileModel, DfpAdLoader.provider, adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
            com.calldorado.ad.h78.d(dfpAdLoader.context, "DFP");
            DfpAdLoader.trackCallback(dfpAdLoader, "onAdClicked");
        }
        if (CalldoradoApplication.r(dfpAdLoader.context).a.g().D) {
            // super.hashCode() gives every analytics event from this listener instance the same
            // value.
            dfpAdLoader.logAnalyticsEvent(new AnalyticsEvent(dfpAdLoader.eventSource, "ad_click", null, null, dfpAdLoader.adProfileModel.o, null, super.hashCode()));
        }
    }

    /**
     * Only the first close after an impression records ad_closed and calls trackCallback. adClosed
     * is then set unconditionally, so repeated close callbacks stay silent apart from analytics.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        DfpAdLoader dfpAdLoader = this.owner;
        if (!dfpAdLoader.adClosed) {
            AppLogger.i("ruS", "onAdClosed  " + Thread.currentThread());
            Context context = dfpAdLoader.context;
            AdProfileModel adProfileModel = dfpAdLoader.adProfileModel;
            StatsReceiver.a(context, adProfileModel, "ad_closed", DfpAdLoader.provider, adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
            DfpAdLoader.trackCallback(dfpAdLoader, "onAdClosed");
        }
        dfpAdLoader.adClosed = true;
        if (CalldoradoApplication.r(dfpAdLoader.context).a.g().D) {
            dfpAdLoader.logAnalyticsEvent(new AnalyticsEvent(dfpAdLoader.eventSource, "ad_closed", null, null, dfpAdLoader.adProfileModel.o, null, super.hashCode()));
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String errorName;
        long currentTimeMillis = System.currentTimeMillis();
        DfpAdLoader dfpAdLoader = this.owner;
        // Load duration is reported before the error is classified; for example, loadStartTime
        // 1000 and a failure at 1450 report 450 ms.
        com.calldorado.ad.WPf.d(dfpAdLoader.context, com.calldorado.ad.WPf.fpf.DFP, currentTimeMillis - dfpAdLoader.loadStartTime);
        // The numeric code is mapped to a name used for results, stats and logs. Codes 0–3 and 99
        // have names, and anything else becomes "DFP Error".
        switch (loadAdError.getCode()) {
            case 0:
                errorName = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case 1:
                errorName = "ERROR_CODE_INVALID_REQUEST";
                break;
            case 2:
                errorName = "ERROR_CODE_NETWORK_ERROR";
                break;
            case 3:
                errorName = "ERROR_CODE_NO_FILL";
                break;
            case 99:
                errorName = "ERROR_CODE_FORCED_NO_FILL";
                break;
            default:
                errorName = "DFP Error";
                break;
        }
        // Only code 3 counts as no-fill. Code 2 (ERROR_CODE_NETWORK_ERROR), the forced no-fill
        // code 99 and unknown codes all set ERROR_GENERIC and also record a waterfall_nofill_error
        // stat.
        if ("ERROR_CODE_NO_FILL".equals(errorName)) {
            dfpAdLoader.setLoadResult(com.calldorado.ad.uaY.AZo.ERROR_NO_FILL);
        } else {
            dfpAdLoader.setLoadResult(com.calldorado.ad.uaY.AZo.ERROR_GENERIC);
            StatsReceiver.j(dfpAdLoader.context, dfpAdLoader.adProfileModel, "waterfall_nofill_error", dfpAdLoader.adProfileModel.D);
            if (!Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST).contains(dfpAdLoader.adProfileModel.B) || !Arrays.asList(AdResultSet.LoadedFrom.LIVE_NEWS, AdResultSet.LoadedFrom.WEATHER).contains(dfpAdLoader.adProfileModel.B)) {
                Context context = dfpAdLoader.context;
                IntentUtil.EXTERNAL_BROADCAST_TYPE broadcastType = IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics;
                AdProfileModel adProfileModel = dfpAdLoader.adProfileModel;
                IntentUtil.e(context, "waterfall_nofill_error", broadcastType, adProfileModel == null ? "" : adProfileModel.o, null);
            }
        }
        AdEventLogger.log(dfpAdLoader.context, "DFPLoader", "onAdFailedToLoad()", "Ad errorcode=" + errorName);
        AppLogger.d("ruS", "onAdFailed errorCode = " + errorName);
        // failureReported lets ad_failed and loadCallback.c fire once even if the SDK reports
        // several failures, while trackCallback and analytics below still run on each one.
        if (!dfpAdLoader.failureReported) {
            Context context = dfpAdLoader.context;
            AdProfileModel adProfileModel = dfpAdLoader.adProfileModel;
            StatsReceiver.a(context, adProfileModel, "ad_failed", DfpAdLoader.provider, adProfileModel != null ? adProfileModel.o : "", adProfileModel.D);
            dfpAdLoader.loadCallback.c(errorName);
            dfpAdLoader.failureReported = true;
        }
        DfpAdLoader.trackCallback(dfpAdLoader, "onAdFailedToLoad#" + loadAdError.getMessage() + "#" + errorName);
        if (CalldoradoApplication.r(dfpAdLoader.context).a.g().D) {
            dfpAdLoader.logAnalyticsEvent(new AnalyticsEvent(dfpAdLoader.eventSource, "ad_failed", loadAdError.getCode(), loadAdError.getMessage(), dfpAdLoader.adProfileModel.o, null, super.hashCode()));
        }
    }

    /**
     * trackCallback runs for every impression, but the ad_impression stat is sent only for
     * CARD_LIST placements. Clearing adClosed re-enables click, open and close reporting for this
     * ad.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        String valueOf = String.valueOf(Thread.currentThread());
        DfpAdLoader dfpAdLoader = this.owner;
        AppLogger.i("ruS", "onAdImpression  " + valueOf + dfpAdLoader.adProfileModel.B);
        DfpAdLoader.trackCallback(dfpAdLoader, "onAdImpression");
        if (Arrays.asList(AdResultSet.LoadedFrom.CARD_LIST).contains(dfpAdLoader.adProfileModel.B)) {
            Context context = dfpAdLoader.context;
            AdProfileModel adProfileModel = dfpAdLoader.adProfileModel;
            StatsReceiver.a(context, adProfileModel, "ad_impression", DfpAdLoader.provider, adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
        }
        dfpAdLoader.adClosed = false;
        if (CalldoradoApplication.r(dfpAdLoader.context).a.g().D) {
            dfpAdLoader.logAnalyticsEvent(new AnalyticsEvent(dfpAdLoader.eventSource, "ad_impression", null, null, dfpAdLoader.adProfileModel.o, null, super.hashCode()));
        }
    }

    /**
     * Load duration and the ad_loaded stat are always reported, but adLoaded and loadCallback.a()
     * happen only if the loader holds an AdView. Without one, the caller gets no success callback.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        DfpAdLoader dfpAdLoader = this.owner;
        com.calldorado.ad.WPf.i(dfpAdLoader.context, com.calldorado.ad.WPf.fpf.DFP, currentTimeMillis - dfpAdLoader.loadStartTime);
        AdEventLogger.log(dfpAdLoader.context, "DFPLoader", "onAdLoaded()", "Ad succes");
        AppLogger.log("ruS", "onAdLoaded  " + Thread.currentThread());
        Context context = dfpAdLoader.context;
        AdProfileModel adProfileModel = dfpAdLoader.adProfileModel;
        StatsReceiver.a(context, adProfileModel, "ad_loaded", DfpAdLoader.provider, adProfileModel == null ? "" : adProfileModel.o, adProfileModel == null ? "" : adProfileModel.D);
        if (dfpAdLoader.getAdView() != null) {
            dfpAdLoader.adLoaded = true;
            dfpAdLoader.loadCallback.a();
        }
        DfpAdLoader.trackCallback(dfpAdLoader, "onAdLoaded");
        if (CalldoradoApplication.r(dfpAdLoader.context).a.g().D) {
            dfpAdLoader.logAnalyticsEvent(new AnalyticsEvent(dfpAdLoader.eventSource, "ad_success", null, null, dfpAdLoader.adProfileModel.o, null, super.hashCode()));
        }
    }

    /**
     * Logging and trackCallback for an open are skipped while adClosed is true, matching
     * onAdClicked, but the analytics event is sent either way.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        DfpAdLoader dfpAdLoader = this.owner;
        if (!dfpAdLoader.adClosed) {
            AdEventLogger.log(dfpAdLoader.context, "DFPLoader", "onAdOpened()", "clicked on ad");
            AppLogger.i("ruS", "onAdOpened  " + Thread.currentThread());
            DfpAdLoader.trackCallback(dfpAdLoader, "onAdOpened");
        }
        if (CalldoradoApplication.r(dfpAdLoader.context).a.g().D) {
            dfpAdLoader.logAnalyticsEvent(new AnalyticsEvent(dfpAdLoader.eventSource, "ad_opened", null, null, dfpAdLoader.adProfileModel.o, null, super.hashCode()));
        }
    }
}
