/*
 * Drives the app's rating prompts through their visible controls and checks which intent each
 * choice starts. The first two tests use the dialog that FiveStarsDialog shows, found through
 * ShadowDialog. The third test builds the star-rating click listener directly around its own
 * rating bar and dialog. Every intent check reads the next started activity of the single activity
 * made in setUp, so the checks consume intents in the order the clicks started them.
 */
package com.cyvara.audiorecorder.voicerecorder.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.core.adslib.sdk.rate.FiveStarsDialog;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

import unnamed.AdButtonClickListener;

/** The rate dialog: "good" opens the store listing and stops the counted prompt, "not good" mails feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateDialogTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A fresh activity per test keeps the started-intent queue and the latest dialog from
        // carrying over between tests.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void goodOpensStoreNotGoodSendsFeedback() {
        // The forced call shows the dialog at once, whatever the count argument.
        FiveStarsDialog.forceShowDialogRateApp(activity, 10, "support@mail.example", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing OK without touching anything else counts as the good answer: it starts the
        // store listing and closes the dialog.
        dialog.findViewById(R.id.tvOk).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        FiveStarsDialog.forceShowDialogRateApp(activity, 10, "support@mail.example", "");
        dialog = ShadowDialog.getLatestDialog();
        // Picking the not-good view first sends the same OK button down the feedback path instead.
        dialog.findViewById(R.id.view_not_good).performClick();
        dialog.findViewById(R.id.tvOk).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail goes through a chooser, so the ACTION_SEND intent is the chooser's
        // EXTRA_INTENT, not the started intent itself.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void countedPromptWaitsForThresholdAndStopsOnceRated() {
        // With a threshold of 2, the first counted call shows nothing, so the latest dialog is
        // still null; the second call reaches the threshold and shows it.
        FiveStarsDialog.showDialogRateApp(activity, 2, "support@mail.example", "");
        assertEquals(null, ShadowDialog.getLatestDialog());
        FiveStarsDialog.showDialogRateApp(activity, 2, "support@mail.example", "");
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.tvOk).performClick();

        // After the good answer, a counted call shows nothing new, so the latest dialog is still
        // the answered one; the forced call ignores that and shows a new dialog.
        FiveStarsDialog.showDialogRateApp(activity, 2, "support@mail.example", "");
        assertSame(shown, ShadowDialog.getLatestDialog());
        FiveStarsDialog.forceShowDialogRateApp(activity, 10, "support@mail.example", "");
        assertNotSame(shown, ShadowDialog.getLatestDialog());
    }

    /** DetailActivity's star dialog (its submit listener): under four stars mails feedback, four or more opens the store. */
    @Test
    public void starsBelowFourMailFeedbackFourOrMoreOpenStore() {
        AppCompatRatingBar stars = new AppCompatRatingBar(activity);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity).create();
        // The listener's constructor takes a presenter; a dynamic proxy implements that interface
        // and answers every call with null.
        RecordsContract.UserActionsListener presenter = (RecordsContract.UserActionsListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RecordsContract.UserActionsListener.class}, (p, m, a) -> null);

        // A rating of 3.5 is under four, so the click starts a mail chooser addressed to the
        // listener's own feedback address, not the dialog's.
        stars.setRating(3.5f);
        new AdButtonClickListener(activity, stars, presenter, dialog, 2).onClick(stars);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Exactly 4 already counts as four or more and opens the store listing.
        stars.setRating(4f);
        new AdButtonClickListener(activity, stars, presenter, dialog, 2).onClick(stars);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
