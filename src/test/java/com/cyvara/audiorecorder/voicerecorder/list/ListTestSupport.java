/*
 * Test helpers for the list tests. addRecord writes a real WAV through TestAudio into the app
 * directory and inserts a matching database row. showList hosts a ListFragment in HostActivity and
 * waits until the expected rows are bound. openSheet long-presses a row and returns the options
 * sheet that appears. All of them go through ARApplication.injector, so records and views share
 * the app's state.
 */
package com.cyvara.audiorecorder.voicerecorder.list;

import static com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio.waitFor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.io.File;
import java.io.IOException;

/** Records on disk and in the database, and waiting for the app's background queues. */
final class ListTestSupport {
    private ListTestSupport() {
    }

    /** Writes a 16-bit PCM WAV of the given length and stores a matching row, as a recording would. */
    static Record addRecord(String name, int seconds, long added) throws IOException {
        return addRecord(name, seconds, added, "");
    }

    static Record addRecord(String name, int seconds, long added, String labels) throws IOException {
        File dir = FileUtil.getAppDir();
        // The directory may not exist yet in a fresh sandbox; if it already exists, mkdirs simply
        // returns false.
        dir.mkdirs();
        File file = TestAudio.writeWav(new File(dir, name + ".wav"), seconds);
        int rate = TestAudio.RATE;
        // Id -1 marks a row not yet inserted, and added also serves as the created time. The
        // duration is seconds × 1,000,000 as a long, so 20 s gives 20,000,000. The rest describes
        // mono audio, with a bitrate of rate × 16 for 16-bit samples.
        Record record = new Record(-1, name, seconds * 1_000_000L, added, added, 0, file.getAbsolutePath(),
                "wav", file.length(), rate, 1, rate * 16, false, false, new int[]{1, 5, 9, 5, 1}, labels);
        // The row returned by insertRecord is handed back because callers read its id from it.
        return ARApplication.injector.getLocalRepository().insertRecord(record);
    }

    /** Home list tab with the given records shown, in a host activity. */
    static ListFragment showList(int count) {
        HostActivity host = Robolectric.setupActivity(HostActivity.class);
        ListFragment fragment = ListFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Both the count and a bound row 0 are awaited, because callers click the view holder at
        // position 0 right away.
        waitFor(() -> fragment.recordsAdapter.getItemCount() == count
                && fragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return fragment;
    }

    /** Long-presses a row, which opens the record's options sheet. */
    static BottomSheetListFragment openSheet(ListFragment fragment, int position) {
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // The sheet is added to the fragment's child manager, so the first child fragment is the
        // sheet.
        waitFor(() -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        return (BottomSheetListFragment) fragment.getChildFragmentManager().getFragments().get(0);
    }

    /** Plain host for ListFragment (the Home tabs; Home itself closes under the package check). */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so it is in place when AppCompat sets up the
            // window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
