/*
 * Follows a first run from start to end. The recording screen, seeing the first-run flag, starts
 * WelcomeActivity, whose button starts SetupActivity and finishes itself. The wizard's chips,
 * clicked through SettingsTest.chip, and its apply button store format, sample rate, bitrate and
 * channel count, and clear the first-run flag. A second recording screen built afterwards must not
 * start the welcome pages again. Unlike the other tests, this one never calls firstRunExecuted,
 * since the first run is what it exercises.
 */
package com.cyvara.audiorecorder.voicerecorder.settings;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.bindDecodeService;
import static com.cyvara.audiorecorder.voicerecorder.settings.SettingsTest.chip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupActivity;
import com.cyvara.audiorecorder.voicerecorder.app.welcome.WelcomeActivity;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** First run: the recording screen opens the welcome pages, they lead to the setup wizard, whose choices are stored. */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    /** The next started screen, passing over the microphone permission request. */
    private static Intent nextScreen(android.app.Activity activity) {
        Intent next;
        // Pops started intents until it reaches one with a component, so implicit intents such as
        // the permission request are dropped. It returns null once the queue is empty; the intents
        // it passes over are consumed.
        do next = shadowOf(activity).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void welcomePagesLeadToTheWizardWhoseChoicesAreStored() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PrefsImpl prefs = PrefsImpl.getInstance(app);
        bindDecodeService();
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        Intent welcome = nextScreen(recording);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity pages = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // The welcome pager must offer exactly three pages.
        assertEquals(3, pages.viewPager.getAdapter().getItemCount());
        // The small button goes straight to the wizard: it starts SetupActivity and finishes the
        // welcome screen, as the next three lines check.
        pages.findViewById(R.id.widget_small_button).performClick();
        Intent wizard = shadowOf(pages).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), wizard.getComponent().getClassName());
        assertTrue(pages.isFinishing());

        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, wizard).setup().get();
        chip(setup, R.id.chips_format, "3gp");
        chip(setup, R.id.chips_sample_rate, "22050");
        chip(setup, R.id.chips_bitrate, "48000");
        chip(setup, R.id.chips_channels, "mono");
        // Apply writes every chosen value, clears the first-run flag and finishes the wizard.
        setup.findViewById(R.id.btn_apply_setup).performClick();
        assertEquals("3gp", prefs.getSettingRecordingFormat());
        assertEquals(22050, prefs.getSettingSampleRate());
        assertEquals(48000, prefs.getSettingBitrate());
        assertEquals(1, prefs.getSettingChannelCount());
        assertFalse(prefs.isFirstRun());
        assertTrue(setup.isFinishing());

        RecordingActivity later = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        Intent next = nextScreen(later);
        // Either nothing further is started or the next screen is something other than the welcome
        // pages; both mean the first run is over.
        assertTrue(next == null || !WelcomeActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
