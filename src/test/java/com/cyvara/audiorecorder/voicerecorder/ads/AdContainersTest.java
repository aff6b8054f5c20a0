/*
 * Checks the native ad slot on a bare activity. Loading with no ad leaves its frame empty and
 * visible. Setting the purchase flag and then cycling pause and resume makes the frame GONE. The
 * helper gets the activity's lifecycle, and the test drives that lifecycle to reach the hide.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.NativeType;
import com.core.adslib.sdk.OnePublisherNativeAdUtils;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.cyvara.audiorecorder.voicerecorder.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A native slot with no ad stays empty while the screen runs; after a purchase it is hidden on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdContainersTest {
    /**
     * Runs even after a failed assertion, clearing the purchase flag that this test sets.
     */
    @After
    public void unpaid() {
        AdsTestUtils.setInAppPurchase(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void nativeSlotStaysEmptyThenHidesOncePurchased() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        OneNativeContainer container = new OneNativeContainer(activity, null);
        activity.setContentView(container);
        OnePublisherNativeAdUtils natives = new OnePublisherNativeAdUtils(activity, activity.getLifecycle());
        natives.initNativeGoogleAds(activity, "native", container.getFrameContainer(), R.layout.native_ad_large, NativeType.NATIVE_NORMAL);
        // Idles the main looper so any load callbacks have run before the slot is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getFrameContainer().getChildCount());
        assertEquals(View.VISIBLE, container.getFrameContainer().getVisibility());

        AdsTestUtils.setInAppPurchase(activity, true);
        // Setting the flag alone is not what is checked; the pause and resume pass must apply it.
        controller.pause().resume();
        assertEquals(View.GONE, container.getFrameContainer().getVisibility());
    }
}
