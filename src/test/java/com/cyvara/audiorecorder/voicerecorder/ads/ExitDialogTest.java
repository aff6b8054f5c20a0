/*
 * Shows the exit dialog twice on one resumed activity. Cancel must dismiss it and leave the
 * activity running, and then Exit must finish the activity. The same helper instance is reused, so
 * showing the dialog again after a dismissal is part of what is checked.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils;
import com.cyvara.audiorecorder.voicerecorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The exit dialog on back press: Cancel keeps the screen, Exit closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitDialogTest {
    @Test
    public void cancelKeepsTheScreenExitFinishesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The given text must appear in the dialog's title view.
        OneDialogExitAdsUtils exit = new OneDialogExitAdsUtils(activity, activity.getLifecycle(), "Leave?");

        exit.showDialog();
        // Cast to AlertDialog so its standard negative and positive buttons can be clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave?", ((TextView) dialog.findViewById(R.id.textview_title)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // One simulated second lets posted dismiss and finish work run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        exit.showDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
