/*
 * Calls the full-screen-intent request directly on a created Home activity and clicks yes in its
 * dialog. The started intent must target the full-screen-intent setting with this app's package
 * URI.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.ext.PermissionKt;
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home's full-screen-intent request (asked after its notification request): "yes" opens the system setting. */
@RunWith(RobolectricTestRunner.class)
public class HomePermissionsTest {
    @Test
    public void fullScreenIntentRequestOpensItsSetting() {
        // Created only; the request is made on the activity even though it is already finishing.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertTrue(home.isFinishing()); // the package check stays in force
        PermissionKt.askPermissionFullScreenIntentAndBackMain(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", settings.getAction());
        // The data must be "package:" followed by the app's package name, so the setting opens for
        // this app.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }
}
