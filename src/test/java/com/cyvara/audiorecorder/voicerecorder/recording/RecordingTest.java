/*
 * Tests RecordingActivity, RecordingService and the shared AppRecorderImpl while a tone is fed in
 * as microphone input. Each test resets the recorder singleton, fixes recording to wav at 8000 Hz
 * mono, starts recording the way a quick-record launch does and waits until the duration passes
 * 1200. Actions are clicks on the screen's buttons followed by a main-looper idle. Outcomes are
 * read from the active record in the repository, the file on disk, the recorder state, and dialogs
 * or toasts. tearDown stops the tone input.
 */
package com.cyvara.audiorecorder.voicerecorder.recording;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.toneMicrophone;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.stopMicrophone;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.bindDecodeService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import java.util.List;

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

/** Record from the recording screen: start, pause/resume, save under a name, discard, labels, calls. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startRecording; the helpers that use activity must run after it.
     */
    private ActivityController<RecordingActivity> controller;
    private RecordingActivity activity;

    @Before
    public void setUp() {
        // Clears the recorder singleton so a paused or running state from an earlier test does not
        // carry over.
        AppRecorderImpl.instance = null;
        bindDecodeService();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        PrefsImpl prefs = PrefsImpl.getInstance(app);
        // Fixed settings let the saved record be checked against exact values: "wav", 8000 and 1
        // channel.
        prefs.setSettingRecordingFormat("wav");
        prefs.setSettingSampleRate(8000);
        prefs.setSettingChannelCount(1);
        toneMicrophone();
    }

    @After
    public void tearDown() {
        stopMicrophone();
    }

    /** Starts the screen as a quick-record launch does and runs the service it asks for. */
    private void startRecording() {
        // The ACTION_RUN launch must make the activity start RecordingService, which is checked
        // below.
        controller = Robolectric.buildActivity(RecordingActivity.class,
                new Intent("android.intent.action.ACTION_RUN")).setup();
        activity = controller.get();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), service.getComponent().getClassName());
        ServiceController<RecordingService> running = Robolectric.buildService(RecordingService.class, service).create();
        running.startCommand(0, 1);
        // Later service starts are delivered to the same running service with a new start id until
        // none are queued.
        for (Intent again; (again = shadowOf(app).getNextStartedService()) != null; ) {
            running.withIntent(again).startCommand(0, 2);
        }
        // The later assertions rely on this threshold, for example a saved duration of at least
        // 1_200_000.
        waitFor(() -> recorder().isRecording() && recorder().getRecordingDuration() > 1200);
    }

    private AppRecorderImpl recorder() {
        return ARApplication.injector.getAppRecorder();
    }

    /**
     * The active record id is kept in prefs and narrowed to int for the repository; it reads -1
     * once the record is discarded.
     */
    private Record activeRecord() {
        return ARApplication.injector.getLocalRepository()
                .getRecord((int) PrefsImpl.getInstance(app).getActiveRecord());
    }

    /**
     * Sleeps 300 ms so background ticks can arrive, then runs everything queued on the main
     * looper.
     */
    private static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets posted UI updates run before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops with the save button and answers the name dialog with the given text. */
    private Record saveAs(String name) {
        // The record is read before saving because saving changes its name and path, and callers
        // need the originals.
        Record started = activeRecord();
        click(R.id.button_rename);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog layout is not assumed: the first EditText found anywhere under the decor view
        // is used.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return started;
    }

    /**
     * Depth-first search returning the first EditText; null when there is none, which makes the
     * caller's setText throw.
     */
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
    public void recordsIntoRecordFolderAndPausesAndResumes() {
        List<Integer> before = ARApplication.injector.getLocalRepository().getAllItemsIds();
        startRecording();
        assertEquals(before.size() + 1, ARApplication.injector.getLocalRepository().getAllItemsIds().size());
        Record record = activeRecord();
        File file = new File(record.getPath());
        assertEquals(ARApplication.injector.getFileRepository().getRecordingDir(), file.getParentFile());
        // A canonical WAV header is 44 bytes, so a longer file holds recorded audio data.
        assertTrue(file.length() > 44);

        click(R.id.button_pause);
        assertTrue(recorder().isPaused());
        assertEquals(activity.getString(R.string.paused), ((TextView) activity.findViewById(R.id.text_name_wave)).getText().toString());
        settle(); // a tick read just before the pause may still arrive
        // Two settles with an equal duration show the pause stopped the count.
        long paused = recorder().getRecordingDuration();
        settle();
        assertEquals(paused, recorder().getRecordingDuration());

        click(R.id.button_pause);
        assertFalse(recorder().isPaused());
        // After resuming, the duration must grow past the paused value.
        waitFor(() -> recorder().getRecordingDuration() > paused);
    }

    @Test
    public void stopSavesTheRecordUnderTheGivenNameWithItsInfo() {
        startRecording();
        Record started = saveAs("Meeting notes");
        waitFor(() -> "Meeting notes".equals(ARApplication.injector.getLocalRepository()
                .getRecord(started.getId()).getName()));
        Record saved = ARApplication.injector.getLocalRepository().getRecord(started.getId());
        File file = new File(saved.getPath());
        // The file is renamed to the typed name plus ".wav" and the old path must be gone.
        assertEquals("Meeting notes.wav", file.getName());
        assertTrue(file.exists());
        assertFalse(new File(started.getPath()).exists());
        assertEquals("wav", saved.getFormat());
        assertEquals(8000, saved.getSampleRate());
        assertEquals(1, saved.getChannelCount());
        // Stored size, format, rate and channels must match the finished file and the fixed
        // settings.
        assertEquals(file.length(), saved.getSize());
        assertTrue(saved.getDuration() >= 1_200_000);
        assertTrue(saved.getAmps().length > 0);
    }

    @Test
    public void discardDeletesTheRecordingAndClosesTheScreen() {
        startRecording();
        Record started = activeRecord();
        click(R.id.button_pause);
        // The discard control is used while paused; its dialog's positive button must carry the
        // delete string.
        click(R.id.button_option_pause);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.delete), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the active record is reset once the row and the file are gone
        waitFor(() -> PrefsImpl.getInstance(app).getActiveRecord() == -1);
        assertNull(ARApplication.injector.getLocalRepository().getRecord(started.getId()));
        assertFalse(new File(started.getPath()).exists());
        // Discarding also closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNameKeepsTheDefaultNameAndShowsAnError() {
        startRecording();
        Record started = saveAs("");
        // An empty name is refused with the rename-failed toast; the record keeps its original
        // name and its file.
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
        // Recording ran past 1200 before the label was added, so the first label must not be
        // "00:00".
        String label = activity.mLabelMainAdapter.labels.get(0);
        assertTrue(label, !"00:00".equals(label));
        Record started = saveAs("Labelled");
        waitFor(() -> "Labelled".equals(ARApplication.injector.getLocalRepository()
                .getRecord(started.getId()).getName()));
        // The stored label list must equal that single label exactly.
        assertEquals(label, ARApplication.injector.getLocalRepository().getRecord(started.getId()).getListTime());
    }

    @Test
    public void incomingCallPausesTheRecording() {
        startRecording();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call state is reported through the shadow; the recorder must pause and the
        // screen show the paused text.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        waitFor(() -> recorder().isPaused());
        assertEquals(activity.getString(R.string.paused), ((TextView) activity.findViewById(R.id.text_name_wave)).getText().toString());
    }
}
