/*
 * Shared set-up for the widget and after-call tests. Each test starts with no cached
 * AppRecorderImpl, a fixed WAV, 8000 Hz mono setting and the test microphone. Subclasses click
 * their UI and then call runRecordingService, which consumes the queued service intent and runs
 * it.
 */
package com.cyvara.audiorecorder.voicerecorder.widget;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.toneMicrophone;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.stopMicrophone;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.bindDecodeService;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.RecordingService;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Microphone source, recorder clean-up and the service run shared by the widget and after-call tests. */
public abstract class QuickRecordBase {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the static instance so that a recorder left by an earlier test in the same JVM is
        // not reused.
        AppRecorderImpl.instance = null;
        PrefsImpl prefs = PrefsImpl.getInstance(app);
        prefs.setSettingRecordingFormat("wav");
        prefs.setSettingSampleRate(8000);
        prefs.setSettingChannelCount(1);
        bindDecodeService();
        toneMicrophone();
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the microphone set up by toneMicrophone never
        // carries over.
        stopMicrophone();
    }

    AppRecorderImpl recorder() {
        return ARApplication.injector.getAppRecorder();
    }

    /** Runs the RecordingService start that was asked for and waits until it records. */
    void runRecordingService() {
        // Robolectric only records startService calls, so the service is built and started here by
        // hand; getNextStartedService also removes the intent from the queue.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), service.getComponent().getClassName());
        assertEquals(RecordingService.ACTION_START_RECORDING_SERVICE, service.getAction());
        Robolectric.buildService(RecordingService.class, service).create().startCommand(0, 1);
        // At the 8000 Hz mono setting, 300 ms is 2400 sample frames, so audio has really been
        // captured, not merely started.
        waitFor(() -> recorder().isRecording() && recorder().getRecordingDuration() > 300);
    }

}
