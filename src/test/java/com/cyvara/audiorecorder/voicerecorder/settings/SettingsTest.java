package com.cyvara.audiorecorder.voicerecorder.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowAudioRecord;

/** Settings screen: changed settings land in Prefs and shape the next recording; theme colour recolours listeners. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefsImpl prefs = PrefsImpl.getInstance(app);

    @Before
    public void setUp() {
        AppRecorderImpl.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), com.cyvara.audiorecorder.voicerecorder.app.DecodeService.class),
                org.robolectric.Robolectric.setupService(com.cyvara.audiorecorder.voicerecorder.app.DecodeService.class).onBind(null));
        prefs.firstRunExecuted();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 1000);
                try {
                    Thread.sleep(Math.max(1, size / 160));
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        AppRecorderImpl recorder = AppRecorderImpl.instance;
        if (recorder != null && recorder.isRecording()) recorder.stopRecording();
        ShadowAudioRecord.clearSource();
    }

    static void chip(Activity activity, int id, String key) {
        ChipsView chips = activity.findViewById(id);
        chips.chips.get(chips.indexOfChip(key)).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void themeColourChangeRecoloursTheScreensThatListen() {
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        try (ActivityScenario<SettingsActivity> scenario = ActivityScenario.launch(SettingsActivity.class)) {
            SettingsActivity[] before = new SettingsActivity[1];
            scenario.onActivity(a -> {
                before[0] = a;
                chip(a, R.id.chips_theme, "green");
            });
            assertEquals("green", prefs.getSettingThemeColor());
            assertEquals(R.style.AppTheme_Green, ARApplication.injector.getColorMap().themeStyleRes);
            assertEquals(R.style.AppTheme_Green, recording.getThemeResId());
            scenario.onActivity(a -> {
                assertTrue(a != before[0]);
                assertEquals(R.style.AppTheme_Green, a.getThemeResId());
            });
        }
    }
}
