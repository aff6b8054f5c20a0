/*
 * Runs the phone-state request on a bare activity and delivers the result as granted. The dialog
 * that follows must start the overlay-permission setting for this package, for result. Both the
 * request and its answer are fed by hand through the shadow, so no system screen is involved.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.permission.CheckCalldoradoPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Home's phone-state request: once granted, the overlay dialog's "allow" opens the overlay settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalldoradoPermissionTest {
    @Test
    public void grantedPhoneStateLeadsToOverlaySettings() {
        // Created only, so the check object is built before the activity starts, while result
        // launchers may still be registered.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity activity = controller.get();
        CheckCalldoradoPermission check = new CheckCalldoradoPermission(activity);
        controller.start().resume();

        check.getPermissionLauncher().launch(new String[]{Manifest.permission.READ_PHONE_STATE});
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // Granted at app level too, so later checks of the permission agree with the result passed
        // in.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Idles so the work posted by the result, including the dialog it shows, runs before the
        // dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog overlay = ShadowDialog.getLatestDialog();
        overlay.findViewById(R.id.btn_overlay_allow).performClick();
        // The setting is started for result, so it is read from the for-result queue.
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
