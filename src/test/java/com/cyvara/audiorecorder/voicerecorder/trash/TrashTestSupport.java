/*
 * Helpers shared by the trash tests. addRecord writes a short WAV through TestAudio and inserts a
 * matching row, so the file on disk and the database agree. confirm presses the positive button of
 * the newest alert dialog. HostActivity is an AppCompat activity themed with the app theme, into
 * which tests add fragments.
 */
package com.cyvara.audiorecorder.voicerecorder.trash;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.choosefile.TestAudio;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;

/** Records on disk and in the database, dialogs, and waiting for the app's background queues. */
public final class TrashTestSupport {
    private TrashTestSupport() {
    }

    /** Writes a one-second 8 kHz mono WAV into dir. */
    public static File writeWav(File dir, String name) throws IOException {
        // The second argument is the length in seconds, so each file lasts one second.
        return TestAudio.writeWav(new File(dir, name + ".wav"), 1);
    }

    /** A WAV in dir with its row in the records table, as a recording leaves them. */
    public static Record addRecord(File dir, String name, long added) throws IOException {
        File file = writeWav(dir, name);
        // The row's path, "wav" format, file length, 8000 Hz and single channel all match the file
        // just written; added fills two of the time fields. The row returned by insertRecord
        // carries the id the tests use.
        return ARApplication.injector.getLocalRepository().insertRecord(new Record(-1, name, 1_000_000L,
                added, added, 0, file.getAbsolutePath(), "wav", file.length(), 8000, 1, 128000, false,
                false, new int[]{1, 5, 1}, ""));
    }

    /** Presses OK on the confirmation dialog just shown. */
    public static void confirm() {
        // Idling first lets the action show its dialog, so the lookup finds that dialog and not
        // nothing or an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Plain host for fragments. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate so that it is in place before any view
            // inflates.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
