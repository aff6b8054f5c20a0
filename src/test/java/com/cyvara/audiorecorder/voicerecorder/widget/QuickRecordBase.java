package com.cyvara.audiorecorder.voicerecorder.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.RecordingService;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** Microphone source, recorder clean-up and the service run shared by the widget and after-call tests. */
public abstract class QuickRecordBase {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRecorderImpl.instance = null;
        PrefsImpl prefs = PrefsImpl.getInstance(app);
        prefs.setSettingRecordingFormat("wav");
        prefs.setSettingSampleRate(8000);
        prefs.setSettingChannelCount(1);
        // The recording screen binds the decode service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DecodeService.class),
                Robolectric.buildService(DecodeService.class).create().get().onBind(null));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 1000);
                try {
                    Thread.sleep(Math.max(1, size / 80));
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

    AppRecorderImpl recorder() {
        return ARApplication.injector.getAppRecorder();
    }

    /** Runs the RecordingService start that was asked for and waits until it records. */
    void runRecordingService() {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), service.getComponent().getClassName());
        assertEquals(RecordingService.ACTION_START_RECORDING_SERVICE, service.getAction());
        Robolectric.buildService(RecordingService.class, service).create().startCommand(0, 1);
        waitFor(() -> recorder().isRecording() && recorder().getRecordingDuration() > 300);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached");
    }
}
