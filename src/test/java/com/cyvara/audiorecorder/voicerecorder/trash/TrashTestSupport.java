package com.cyvara.audiorecorder.voicerecorder.trash;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Records on disk and in the database, dialogs, and waiting for the app's background queues. */
public final class TrashTestSupport {
    private TrashTestSupport() {
    }

    /** Writes a one-second 8 kHz mono WAV into dir. */
    public static File writeWav(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name + ".wav");
        int bytes = 16000;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** A WAV in dir with its row in the records table, as a recording leaves them. */
    public static Record addRecord(File dir, String name, long added) throws IOException {
        File file = writeWav(dir, name);
        return ARApplication.injector.getLocalRepository().insertRecord(new Record(-1, name, 1_000_000L,
                added, added, 0, file.getAbsolutePath(), "wav", file.length(), 8000, 1, 128000, false,
                false, new int[]{1, 5, 1}, ""));
    }

    /** Runs main-looper work and background queues until the condition holds (or 5 s pass). */
    public static void waitFor(BooleanSupplier condition) {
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

    /** Presses OK on the confirmation dialog just shown. */
    public static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Plain host for fragments. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
