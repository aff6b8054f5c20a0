/*
 * Exercises three interstitial entry points with no ad ready and checks that the queued action
 * always runs. The popup path of showAds runs the action at once and counts it in
 * ConstantAds.countEditor. With the preference switched to the other path, the action runs after
 * idling and is not counted. The helper's showInterstitialAds calls only onAdsClose.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.BaseAppAdsActivity;
import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.OnAdsPopupListener;
import com.core.adslib.sdk.OnePublisherInterstitialAdUtils;
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The interstitial step before an action: with no ad to show, the action always goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdsTest {
    private final List<String> actions = new ArrayList<>();
    private BaseAppAdsActivity activity;

    @Before
    public void setUp() {
        // The counters are static, so they are reset before each test; otherwise the count of 2
        // would depend on test order.
        ConstantAds.resetAllCount();
        activity = Robolectric.buildActivity(BaseAppAdsActivity.class).setup().get();
    }

    @Test
    public void popupPathCountsEachActionAndGoesOn() {
        AdManager adManager = new AdManager(activity, activity.getLifecycle(), "");
        // No idle follows, so both actions must run synchronously inside showAds; the list records
        // their order.
        IronSourceHelper.Companion.showAds(activity, adManager, "RecordFrm", "Start", () -> actions.add("record"));
        IronSourceHelper.Companion.showAds(activity, adManager, "Detail", "OpenEdit", () -> actions.add("edit"));
        assertEquals(List.of("record", "edit"), actions);
        assertEquals(2, ConstantAds.countEditor);
    }

    @Test
    public void ironSourcePathWithoutReadyAdGoesOnUncounted() {
        // commit writes synchronously, so the flag is in place before showAds reads it.
        activity.getSharedPreferences("Prefs", 0).edit().putBoolean("is_show_inter_iron_source", true).commit();
        IronSourceHelper.Companion.showAds(activity, new AdManager(activity, activity.getLifecycle(), ""),
                "RecordFrm", "Voice2Txt", () -> actions.add("voice"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("voice"), actions);
        assertEquals(0, ConstantAds.countEditor);
    }

    @Test
    public void helperInterstitialWithoutFillReleasesTheAction() {
        OnePublisherInterstitialAdUtils ads = new OnePublisherInterstitialAdUtils(activity, activity.getLifecycle(), "Home");
        ads.init("popup");
        // Idles so the load request settles before the show call.
        shadowOf(Looper.getMainLooper()).idle();
        ads.showInterstitialAds(new OnAdsPopupListener() {
            @Override public void onAdsClose() { actions.add("next"); }
            @Override public void onReloadPopupAds() {}
            @Override public void onAdOpened() { actions.add("opened"); }
        });
        // Only onAdsClose ran, so the action was released and onAdOpened never fired.
        assertEquals(List.of("next"), actions);
        assertEquals(0, ConstantAds.countEditor);
    }
}
