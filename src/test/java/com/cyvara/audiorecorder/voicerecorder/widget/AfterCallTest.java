/*
 * Drives the after-call card from broadcast to list. CustomVoiceReceiver produces the card, and
 * its record button queues a RecordingService start that runRecordingService runs. Its stop button
 * saves a Record whose file is then checked on disk. The active record id is read from PrefsImpl
 * while recording, because it is the key for the saved Record. The list button must end by
 * starting ListActivity.
 */
package com.cyvara.audiorecorder.voicerecorder.widget;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.calldorado.AfterCallCustomView;
import com.cyvara.audiorecorder.voicerecorder.calldorado.CustomVoiceReceiver;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The after-call card: registered on a phone-state broadcast, it records, stops and opens the list. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest extends QuickRecordBase {

    @Test
    public void afterCallCardRecordsStopsAndOpensTheList() {
        // Held before anything runs, since this test never answers a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        new CustomVoiceReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        CalldoradoCustomView card = CalldoradoApplication.r(app).j;
        assertTrue(card instanceof AfterCallCustomView);
        // The card gets a created, started and resumed Activity before any of its views is
        // clicked.
        card.setCalldoradoContext(Robolectric.buildActivity(Activity.class).setup().get());
        View root = card.getRootView();

        root.findViewById(R.id.btn_record_voice).performClick();
        runRecordingService();
        // The active id is read only after the stop icon shows, that is, once the card has
        // switched to recording.
        waitFor(() -> root.findViewById(R.id.iv_stop).getVisibility() == View.VISIBLE);
        long id = PrefsImpl.getInstance(app).getActiveRecord();

        root.findViewById(R.id.iv_stop).performClick();
        // Both must hold before the record is read back: recording has ended and the list button
        // is enabled.
        waitFor(() -> !recorder().isRecording() && root.findViewById(R.id.iv_list).isEnabled());
        Record saved = ARApplication.injector.getLocalRepository().getRecord((int) id);
        // QuickRecordBase sets the format to WAV, whose canonical header is 44 bytes, so a longer
        // file holds at least some samples.
        assertTrue(new java.io.File(saved.getPath()).length() > 44);

        root.findViewById(R.id.iv_list).performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        // Reached only when every check above passes, as it is not in a finally block.
        card.executeOnStop();
    }
}
