/*
 * Drives the settings screen through its chip groups and switches, then reads the values back
 * through PrefsImpl and checks that a recording started afterwards carries them. setUp resets the
 * recorder's static instance and binds the decode service. It also marks the first run as done,
 * grants the audio and phone permissions and starts a tone microphone; tearDown stops that
 * microphone. The chip helper, also used by SetupWizardTest, clicks a chip by its key and drains
 * the main looper so the click's work is done before any assertion. The theme test checks that a
 * colour change reaches a recording screen that already exists and a settings screen that
 * recreated itself.
 */
package com.cyvara.audiorecorder.voicerecorder.settings;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.toneMicrophone;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.stopMicrophone;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.bindDecodeService;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.clearRecords;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.addWavRecord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.RecordingService;
import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsActivity;
import com.cyvara.audiorecorder.voicerecorder.app.view.ChipsView;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings screen: changed settings land in Prefs and shape the next recording; theme colour recolours listeners. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefsImpl prefs = PrefsImpl.getInstance(app);

    @Before
    public void setUp() {
        // Nulls the static recorder so that recording state left by an earlier test is not picked
        // up by this one.
        AppRecorderImpl.instance = null;
        bindDecodeService();
        // Without this the recording screen treats the launch as a first run and starts the
        // welcome pages, as SetupWizardTest shows, instead of recording.
        prefs.firstRunExecuted();
        // Both permissions are granted up front so the recording screen never stops to ask for
        // them in the middle of a test.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        toneMicrophone();
    }

    @After
    public void tearDown() {
        stopMicrophone();
    }

    /**
     * Looks up the chip's position with indexOfChip and clicks that chip's view. Idling the main
     * looper runs whatever the click posted, so the preference is already written when the caller
     * asserts.
     */
    static void chip(Activity activity, int id, String key) {
        ChipsView chips = activity.findViewById(id);
        chips.chips.get(chips.indexOfChip(key)).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changedSettingsAreStoredAndUsedByTheNextRecording() throws Exception {
        clearRecords();
        addWavRecord("seven", 7);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The stats line is filled in asynchronously, so the test polls until it reflects the
        // single 7-second record added above.
        waitFor(() -> "1 records, 0:07 in total".contentEquals(((TextView) settings.findViewById(R.id.txt_records_stats)).getText()));
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.txt_app_version)).getText().toString());
        chip(settings, R.id.chips_format, "wav");
        chip(settings, R.id.chips_sample_rate, "16000");
        chip(settings, R.id.chips_bitrate, "96000");
        chip(settings, R.id.chips_channels, "mono");
        chip(settings, R.id.chips_naming, PrefsImpl.NAMING_DATE);
        // Each click flips a switch from its default; the asserts below show that keep-screen-on
        // ends up true and ask-to-rename ends up false.
        settings.findViewById(R.id.switch_keep_screen_on).performClick();
        settings.findViewById(R.id.switch_ask_rename).performClick();
        assertEquals("wav", prefs.getSettingRecordingFormat());
        assertEquals(16000, prefs.getSettingSampleRate());
        assertEquals(96000, prefs.getSettingBitrate());
        assertEquals(1, prefs.getSettingChannelCount());
        assertEquals(PrefsImpl.NAMING_DATE, prefs.getSettingNamingFormat());
        assertTrue(prefs.isKeepScreenOn());
        assertFalse(prefs.isAskToRenameAfterStopRecording());

        // After setup the screen has asked for RecordingService, but Robolectric only records that
        // request. The next lines therefore pop the intent, create the service and deliver its
        // start command by hand.
        ActivityController<RecordingActivity> recording = Robolectric.buildActivity(RecordingActivity.class,
                new Intent("android.intent.action.ACTION_RUN")).setup();
        Intent service = shadowOf(app).getNextStartedService();
        ServiceController<RecordingService> running = Robolectric.buildService(RecordingService.class, service).create();
        running.startCommand(0, 1);
        AppRecorderImpl recorder = ARApplication.injector.getAppRecorder();
        // Waits until more than half a second has been recorded, so there is audio to save and the
        // window flags have been applied.
        waitFor(() -> recorder.isRecording() && recorder.getRecordingDuration() > 500);
        assertTrue((recording.get().getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The active record id is read while recording, because the saved row is looked up by that
        // id after the rename button stops it.
        int id = (int) prefs.getActiveRecord();
        recording.get().findViewById(R.id.button_rename).performClick();
        // Asking for a name was switched off: the record is saved and opened at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() == null
                && DetailActivity.class.getName().equals(nextActivity(recording.get())));
        // Only format, sample rate, channel count and extension are checked on the saved row; the
        // chosen bitrate is checked in prefs alone.
        Record record = ARApplication.injector.getLocalRepository().getRecord(id);
        assertEquals("wav", record.getFormat());
        assertEquals(16000, record.getSampleRate());
        assertEquals(1, record.getChannelCount());
        assertTrue(record.getPath().endsWith(".wav"));
    }

    /**
     * Peeks instead of popping, so every poll inside waitFor sees the same intent. Returns null
     * when nothing was started or when the intent has no component.
     */
    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void themeColourChangeRecoloursTheScreensThatListen() {
        // This screen is built before the colour changes, so its theme id checked later shows that
        // a screen that is already alive gets recoloured.
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // ActivityScenario follows recreation, so a later onActivity call hands over whichever
        // instance is current, not the one launched first.
        try (ActivityScenario<SettingsActivity> scenario = ActivityScenario.launch(SettingsActivity.class)) {
            // A one-element array lets the lambda keep the first instance so that it can be
            // compared later.
            SettingsActivity[] before = new SettingsActivity[1];
            scenario.onActivity(a -> {
                before[0] = a;
                chip(a, R.id.chips_theme, "green");
            });
            assertEquals("green", prefs.getSettingThemeColor());
            assertEquals(R.style.AppTheme_Green, ARApplication.injector.getColorMap().themeStyleRes);
            assertEquals(R.style.AppTheme_Green, recording.getThemeResId());
            scenario.onActivity(a -> {
                // A different instance shows that the settings screen recreated itself to apply
                // the new theme.
                assertTrue(a != before[0]);
                assertEquals(R.style.AppTheme_Green, a.getThemeResId());
            });
        }
    }
}
