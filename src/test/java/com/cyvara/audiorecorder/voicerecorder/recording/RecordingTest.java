package com.cyvara.audiorecorder.voicerecorder.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.RecordingService;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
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

/** Record from the recording screen: start, pause/resume, save under a name, discard, labels, calls. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<RecordingActivity> controller;
    private RecordingActivity activity;

    @Before
    public void setUp() {
        AppRecorderImpl.instance = null;
        // Robolectric hands a bound connection the binder only when the test registers the service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.cyvara.audiorecorder.voicerecorder.app.DecodeService.class),
                org.robolectric.Robolectric.setupService(com.cyvara.audiorecorder.voicerecorder.app.DecodeService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        PrefsImpl prefs = PrefsImpl.getInstance(app);
        prefs.setSettingRecordingFormat("wav");
        prefs.setSettingSampleRate(8000);
        prefs.setSettingChannelCount(1);
        // The microphone gives a steady tone, ten times faster than real time.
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

    /** Starts the screen as a quick-record launch does and runs the service it asks for. */
    private void startRecording() {
        controller = Robolectric.buildActivity(RecordingActivity.class,
                new Intent("android.intent.action.ACTION_RUN")).setup();
        activity = controller.get();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), service.getComponent().getClassName());
        ServiceController<RecordingService> running = Robolectric.buildService(RecordingService.class, service).create();
        running.startCommand(0, 1);
        for (Intent again; (again = shadowOf(app).getNextStartedService()) != null; ) {
            running.withIntent(again).startCommand(0, 2);
        }
        waitFor(() -> recorder().isRecording() && recorder().getRecordingDuration() > 1200);
    }

    private AppRecorderImpl recorder() {
        return ARApplication.injector.getAppRecorder();
    }

    private Record activeRecord() {
        return ARApplication.injector.getLocalRepository()
                .getRecord((int) PrefsImpl.getInstance(app).getActiveRecord());
    }

    private static void waitFor(BooleanSupplier condition) {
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

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops with the save button and answers the name dialog with the given text. */
    private Record saveAs(String name) {
        Record started = activeRecord();
        click(R.id.button_rename);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return started;
    }

    private static EditText findEditText(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }



    @Test
    public void emptyNameKeepsTheDefaultNameAndShowsAnError() {
        startRecording();
        Record started = saveAs("");
        waitFor(() -> activity.getString(R.string.error_rename_failed)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Record saved = ARApplication.injector.getLocalRepository().getRecord(started.getId());
        assertEquals(started.getName(), saved.getName());
        assertTrue(new File(saved.getPath()).exists());
    }


    @Test
    public void labelsAddedWhileRecordingAreStoredWithTheRecord() {
        startRecording();
        click(R.id.button_label);
        String label = activity.mLabelMainAdapter.labels.get(0);
        assertTrue(label, !"00:00".equals(label));
        Record started = saveAs("Labelled");
        waitFor(() -> "Labelled".equals(ARApplication.injector.getLocalRepository()
                .getRecord(started.getId()).getName()));
        assertEquals(label, ARApplication.injector.getLocalRepository().getRecord(started.getId()).getListTime());
    }

    @Test
    public void incomingCallPausesTheRecording() {
        startRecording();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        waitFor(() -> recorder().isPaused());
        assertEquals(activity.getString(R.string.paused), ((TextView) activity.findViewById(R.id.text_name_wave)).getText().toString());
    }
}
