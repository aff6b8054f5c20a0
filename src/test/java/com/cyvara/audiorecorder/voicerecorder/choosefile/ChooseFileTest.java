/*
 * Covers the record chooser screen in two modes. In mode 5 it lists stored records, and tapping a
 * row launches the trim screen with that record. In mode 1 a draft reported through the view model
 * is imported as a new record. Records are inserted through TestAudio before the activity starts.
 * The list fills off the main thread, so every check polls with TestAudio.waitFor. The row helper
 * searches the adapter's own items, so it works whatever header rows precede the records.
 */
package com.cyvara.audiorecorder.voicerecorder.choosefile;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.addWavRecord;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.findByName;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;
import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.writeWav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFileActivity;
import com.cyvara.audiorecorder.voicerecorder.app.trim.TrimRecordActivity;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.huawei.hms.audioeditor.ui.api.DraftInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

/** Choosing a record for a tool, and the editor's output coming back as a record. */
@RunWith(RobolectricTestRunner.class)
public class ChooseFileTest {

    private ChooseFileActivity open(int type) {
        // The TYPE extra selects what the chosen record is used for; these tests use 5 and 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseFileActivity.class).putExtra("TYPE", type);
        return Robolectric.buildActivity(ChooseFileActivity.class, intent).setup().get();
    }

    /** The shown row of the named record, scrolled into view; null while it is not listed. */
    private static View row(ChooseFileActivity activity, String name) {
        for (int i = 0; i < activity.adapter.items.size(); i++) {
            if (name.equals(activity.adapter.items.get(i).name)) {
                // Scrolling first lets the row be laid out, but its holder can still be null until
                // a later layout pass, which is why callers poll row inside waitFor.
                activity.recyclerView.scrollToPosition(i);
                RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void listsRecordsAndOpensTrimWithTheChosenOne() throws Exception {
        addWavRecord("chosen-a", 1);
        Record chosen = addWavRecord("chosen-b", 2);
        ChooseFileActivity activity = open(5);
        // Both rows must be bound views before the click, not merely present in the adapter.
        waitFor(() -> row(activity, "chosen-a") != null && row(activity, "chosen-b") != null);

        row(activity, "chosen-b").performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimRecordActivity.class.getName(), next.getComponent().getClassName());
        // The record travels as a Serializable under LIST_ITEM; comparing paths avoids relying on
        // Record equality.
        assertEquals(chosen.getPath(), ((Record) next.getSerializableExtra("LIST_ITEM")).getPath());
    }

    @Test
    public void editorOutputBecomesARecord() throws Exception {
        // The exported mix is placed in the public Music folder under AudioEdit/project, where the
        // screen looks once the drafts change.
        File project = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEdit/project");
        File exported = writeWav(new File(project, "mix.wav"), 1.5);
        ChooseFileActivity activity = open(1);

        // Posting any draft list starts the import; the DraftInfo itself carries no data.
        activity.mainViewModel.drafts.setValue(Collections.singletonList(new DraftInfo()));

        waitFor(() -> findByName("mix") != null);
        Record record = findByName("mix");
        // 1.5 s at 8 kHz is 12000 samples, reported as 1_500_000 µs.
        assertEquals(1_500_000L, record.getDuration());
        assertEquals(TestAudio.RATE, record.getSampleRate());
        assertTrue(new File(record.getPath()).exists());
        // The exported file is moved rather than copied: the record's file exists and the exported
        // one is gone.
        assertFalse(exported.exists());
    }
}
