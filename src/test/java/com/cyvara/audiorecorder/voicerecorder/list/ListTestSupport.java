package com.cyvara.audiorecorder.voicerecorder.list;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BottomSheetListFragment;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Records on disk and in the database, and waiting for the app's background queues. */
final class ListTestSupport {
    private ListTestSupport() {
    }

    /** Writes a 16-bit PCM WAV of the given length and stores a matching row, as a recording would. */
    static Record addRecord(String name, int seconds, long added) throws IOException {
        File dir = FileUtil.getAppDir();
        dir.mkdirs();
        File file = new File(dir, name + ".wav");
        int rate = 8000;
        int bytes = rate * 2 * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            out.write(new byte[bytes]);
        }
        Record record = new Record(-1, name, seconds * 1_000_000L, added, added, 0, file.getAbsolutePath(),
                "wav", file.length(), rate, 1, rate * 16, false, false, new int[]{1, 5, 9, 5, 1}, "");
        return ARApplication.injector.getLocalRepository().insertRecord(record);
    }

    /** Runs main-looper work and background queues until the condition holds (or 5 s pass). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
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

    /** Home list tab with the given records shown, in a host activity. */
    static ListFragment showList(int count) {
        HostActivity host = Robolectric.setupActivity(HostActivity.class);
        ListFragment fragment = ListFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.recordsAdapter.getItemCount() == count
                && fragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return fragment;
    }

    /** Long-presses a row, which opens the record's options sheet. */
    static BottomSheetListFragment openSheet(ListFragment fragment, int position) {
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        waitFor(() -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        return (BottomSheetListFragment) fragment.getChildFragmentManager().getFragments().get(0);
    }

    /** Plain host for ListFragment (the Home tabs; Home itself closes under the package check). */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
