/*
 * Opens the trim screen for a WAV record and waits for its waveform, then places the start and end
 * markers by converting seconds to pixels. The save helper presses the action button, types a name
 * into the dialog and confirms. The first test registers an AAC encoder that fails on configure,
 * saves a two-second span and checks the new file and its row against the span measured back from
 * the markers. It also checks the hop to Home's second tab. The second test shows that an empty
 * name saves nothing and leaves the screen open.
 */
package com.cyvara.audiorecorder.voicerecorder.trim;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.addWavRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.findByName;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.app.trim.TrimRecordActivity;
import com.cyvara.audiorecorder.voicerecorder.app.view.WaveformViewEdit;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.nio.ByteBuffer;

/** Trim: choose a span of a record with the markers and save it under a name. */
@RunWith(RobolectricTestRunner.class)
public class TrimRecordTest {

    private TrimRecordActivity open(Record record) {
        // The record travels to the screen as an extra under "LIST_ITEM".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimRecordActivity.class).putExtra("LIST_ITEM", record);
        TrimRecordActivity activity = Robolectric.buildActivity(TrimRecordActivity.class, intent).setup().get();
        // Marker positions are only meaningful once the waveform has initialised, because
        // secondsToPixels depends on its scale.
        waitFor(() -> activity.waveformView.initialized);
        return activity;
    }

    /** Types the name into the save dialog and confirms. */
    private void save(TrimRecordActivity activity, String name) {
        // The action button opens the name dialog; its content view holds the EditText as its
        // first child.
        activity.findViewById(R.id.action_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void savesTheChosenSpanAsANewRecord() throws Exception {
        // Robolectric has no AAC encoder (its stand-in codec copies PCM through), so the save
        // takes the app's WAV fallback, as on a device without one.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(1024, 1024,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        // Failing at configure makes setting up the encoder fail.
                        throw new IllegalStateException("no AAC encoder");
                    }
                }));
        TrimRecordActivity activity = open(addWavRecord("talk", 4));
        WaveformViewEdit wave = activity.waveformView;
        // The markers are set in pixels for 1.0 s and 3.0 s, a span of about two seconds.
        activity.startPosition = wave.secondsToPixels(1.0);
        activity.endPosition = wave.secondsToPixels(3.0);

        save(activity, "talk part");

        waitFor(activity::isFinishing);
        Record part = findByName("talk part");
        // The span is measured back from the pixel positions, because the conversion to whole
        // pixels can move it slightly away from 2.0 s.
        double span = wave.pixelsToSeconds(activity.endPosition) - wave.pixelsToSeconds(activity.startPosition);
        // Multiplying before dividing keeps integer division from losing the value: for example,
        // 1024 samples per frame at 16000 Hz gives 64000 µs.
        long oneFrameUs = 1_000_000L * wave.samplesPerFrame / wave.sampleRate;
        // The duration decoded from the new file and the duration stored in its row must both fall
        // within one frame of the span.
        assertEquals(span * 1e6, AudioDecoder.readRecordInfo(new File(part.getPath())).duration, oneFrameUs);
        assertEquals(span * 1e6, part.getDuration(), oneFrameUs);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // After saving, Home is opened on tab index 1.
        assertEquals(1, next.getIntExtra("SELECTED_TAB", -1));
    }

    @Test
    public void anEmptyNameSavesNothing() throws Exception {
        Record source = addWavRecord("memo", 2);
        TrimRecordActivity activity = open(source);
        // The counts are taken before saving, so the checks below can show that nothing was added.
        int records = ARApplication.injector.getLocalRepository().getAllRecords().size();
        // Only the end marker is moved, to one second in; the start marker keeps its initial
        // value.
        activity.endPosition = activity.waveformView.secondsToPixels(1.0);
        File[] before = new File(source.getPath()).getParentFile().listFiles();

        save(activity, "");

        waitFor(() -> true);
        assertEquals(records, ARApplication.injector.getLocalRepository().getAllRecords().size());
        // No new file appears next to the source, so an empty name writes nothing to disk.
        assertEquals(before.length, new File(source.getPath()).getParentFile().listFiles().length);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The screen stays open and starts nothing, so the user can still enter a name.
        assertFalse(activity.isFinishing());
    }
}
