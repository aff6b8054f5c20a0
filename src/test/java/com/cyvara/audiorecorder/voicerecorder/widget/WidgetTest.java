/*
 * Checks the home-screen widget's two buttons. The record button must open RecordingActivity,
 * whose setup queues the service start. Quick record must open TransparentRecordingActivity, which
 * asks for the microphone with request code 303, finishes either way and starts recording only
 * when granted. A third test forces SDK_INT to Q with public storage on and write permission
 * denied, so a dialog and a request with code 404 come before any start. Every recording path ends
 * in runRecordingService.
 */
package com.cyvara.audiorecorder.voicerecorder.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.RecordingWidget;
import com.cyvara.audiorecorder.voicerecorder.app.TransparentRecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Quick record from the home-screen widget: through the recording screen or the invisible one. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends QuickRecordBase {

    /** Clicks a widget button and returns the activity intent its pending intent started. */
    private Intent clickWidget(int id) {
        // Each call creates a new widget: createWidget has Robolectric run RecordingWidget's
        // update, and getViewFor gives the view whose click sends that button's pending intent.
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widget = shadowOf(manager).createWidget(RecordingWidget.class, R.layout.recording_widget);
        shadowOf(manager).getViewFor(widget).findViewById(id).performClick();
        // Gives null if the click started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void widgetButtonOpensTheRecordingScreenWhichRecords() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = clickWidget(R.id.widget_record);
        assertEquals(RecordingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("android.intent.action.ACTION_RUN", intent.getAction());
        // setup takes the activity through create, start and resume; the service start it queues
        // is what runRecordingService then checks.
        Robolectric.buildActivity(RecordingActivity.class, intent).setup();
        runRecordingService();
    }

    @Test
    public void quickRecordAsksForTheMicrophoneThenRecordsOrCloses() {
        // Denied first, so setup must ask for the microphone instead of recording at once.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = clickWidget(R.id.widget_quick_record);
        assertEquals(TransparentRecordingActivity.class.getName(), intent.getComponent().getClassName());
        String[] mic = {Manifest.permission.RECORD_AUDIO};

        TransparentRecordingActivity denied = Robolectric.buildActivity(TransparentRecordingActivity.class, intent).setup().get();
        // The same request code is passed back in the results below.
        assertEquals(303, shadowOf(denied).getLastRequestedPermission().requestCode);
        denied.onRequestPermissionsResult(303, mic, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        // A denied result must close the activity and queue no service start;
        // getNextStartedService would return any queued start, so null proves none exists.
        assertNull(shadowOf(app).getNextStartedService());

        // A second activity from the same intent asks again at setup; the grant is made before the
        // result, so an actual permission check agrees with the GRANTED entry.
        TransparentRecordingActivity granted = Robolectric.buildActivity(TransparentRecordingActivity.class, intent).setup().get();
        shadowOf(app).grantPermissions(mic);
        granted.onRequestPermissionsResult(303, mic, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.isFinishing());
        runRecordingService();
    }

    @Test
    public void publicStorageOnOldSystemsIsAskedWithRequest404BeforeRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsImpl.getInstance(app).setStoreDirPublic(true);
        // The real level is saved for finally; ReflectionHelpers can write this static final
        // field, which plain assignment cannot.
        int sdk = Build.VERSION.SDK_INT;
        // Q is API 29. With public storage on and WRITE_EXTERNAL_STORAGE denied, the activity must
        // show a dialog before any recording starts.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            TransparentRecordingActivity activity = Robolectric.buildActivity(TransparentRecordingActivity.class).setup().get();
            // No start yet: the dialog stands between the activity and the service.
            assertNull(shadowOf(app).getNextStartedService());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // AlertDialog delivers button clicks through a handler message, so the main looper is
            // idled to let the listener make its request before the code is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(404, shadowOf(activity).getLastRequestedPermission().requestCode);
            // The requested permissions are passed back as asked, with a GRANTED entry for each of
            // two, after which the activity must finish.
            activity.onRequestPermissionsResult(404, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertTrue(activity.isFinishing());
        } finally {
            // Restored in finally so that a failed assertion cannot leave the forced level in
            // place.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Runs after the level is restored, so the service itself starts at the normal SDK level.
        runRecordingService();
    }
}
