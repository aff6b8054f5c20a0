package com.cyvara.audiorecorder.voicerecorder.choosefile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Audio files made for the tests, records in the database, and waiting for the app's queues. */
public final class TestAudio {
    public static final int RATE = 8000;

    private TestAudio() {
    }

    /** A 16-bit mono PCM WAV holding a 440 Hz tone. */
    public static File writeWav(File file, double seconds) throws IOException {
        file.getParentFile().mkdirs();
        int samples = (int) (RATE * seconds);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE))));
            }
        }
        return file;
    }

    /** A WAV in the records folder, stored as a record the way an import stores it. */
    public static Record addWavRecord(String name, double seconds) throws IOException {
        File file = writeWav(ARApplication.injector.provideFileRepository().provideRecordFile(name + ".wav"), seconds);
        long now = System.currentTimeMillis();
        Record record = new Record(-1, name, AudioDecoder.readRecordInfo(file).duration, now, now, Long.MAX_VALUE,
                file.getAbsolutePath(), "wav", file.length(), RATE, 1, RATE * 16, false, false, new int[10]);
        return ARApplication.injector.getLocalRepository().insertRecord(record);
    }

    /** Records whose file is at the given path (the records folder differs from test to test). */
    public static java.util.List<Record> atPath(String path) {
        java.util.List<Record> found = new java.util.ArrayList<>();
        for (Record r : ARApplication.injector.getLocalRepository().getAllRecords()) {
            if (path.equals(r.getPath())) found.add(r);
        }
        return found;
    }

    public static Record findByName(String name) {
        for (Record r : ARApplication.injector.getLocalRepository().getAllRecords()) {
            if (name.equals(r.getName())) return r;
        }
        return null;
    }

    /** Runs main-looper work and lets background queues run until the condition holds (or 5 s pass). */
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
}
