/*
 * Builds the update helper on a bare activity between create and start, then resumes and idles. It
 * checks that no update flow was launched: no intent-sender request and no activity for result,
 * and the activity is not finishing.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.app.inappupdate.InAppUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** Home's update check: the store answers "no update", so no update flow starts and the screen goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppUpdateTest {
    @Test
    public void noUpdateStartsNoFlow() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity activity = controller.get();
        // Built before start, while activity result launchers may still be registered.
        InAppUpdate update = new InAppUpdate(activity);
        controller.start().resume();
        // Idles so the answer to the update check is handled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(update.getUpdateLauncher());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }
}
