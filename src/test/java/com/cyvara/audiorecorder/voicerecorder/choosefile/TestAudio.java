/*
 * Shared helpers for the Robolectric tests. They write 16-bit mono PCM WAV files at RATE and
 * insert records for them through ARApplication.injector. They look records up by path or name,
 * and they empty the records and trash tables. Other helpers register the decode service's binder,
 * feed the shadow microphone a constant signal and stop a running recording. waitFor ties these
 * together by alternating main-looper passes with short real sleeps, so work posted to the main
 * thread and work on background queues both progress until a test's condition holds.
 */
package com.cyvara.audiorecorder.voicerecorder.choosefile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Audio files made for the tests, records in the database, and waiting for the app's queues. */
public final class TestAudio {
    /**
     * Sample rate of every WAV written here, and the rate the tests expect imported records to
     * report.
     */
    public static final int RATE = 8000;

    private TestAudio() {
    }

    /** A 16-bit mono PCM WAV holding a 440 Hz tone. */
    public static File writeWav(File file, double seconds) throws IOException {
        // mkdirs lets callers point into folders that do not exist yet.
        file.getParentFile().mkdirs();
        // Samples are truncated toward zero: 1.5 s gives 12000.
        int samples = (int) (RATE * seconds);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // WAV fields are little-endian while DataOutputStream writes big-endian, hence every
            // reverseBytes; the header is 44 bytes and the RIFF size counts everything after that
            // field, 36 header bytes plus the data.
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            // The fmt chunk holds 16 bytes: format 1, one channel, RATE, a byte rate of RATE * 2,
            // block align 2 and 16 bits per sample.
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
                // The sine never exceeds 1, so samples stay within ±8000, well inside the 16-bit
                // range.
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE))));
            }
        }
        return file;
    }

    /** A WAV in the records folder, stored as a record the way an import stores it. */
    public static Record addWavRecord(String name, double seconds) throws IOException {
        // provideRecordFile(name + ".wav") gives a path in the records folder; insertRecord
        // returns the stored record with its new id, which is why -1 is passed in.
        File file = writeWav(ARApplication.injector.provideFileRepository().provideRecordFile(name + ".wav"), seconds);
        long now = System.currentTimeMillis();
        // Duration is read back through AudioDecoder as an import would read it, while rate, one
        // channel and bit rate RATE * 16 = 128000 match what writeWav wrote; Long.MAX_VALUE is the
        // removed time of a record not in trash, and the amplitudes are ten zeros.
        Record record = new Record(-1, name, AudioDecoder.readRecordInfo(file).duration, now, now, Long.MAX_VALUE,
                file.getAbsolutePath(), "wav", file.length(), RATE, 1, RATE * 16, false, false, new int[10]);
        return ARApplication.injector.getLocalRepository().insertRecord(record);
    }

    /** Records whose file is at the given path (the records folder differs from test to test). */
    public static java.util.List<Record> atPath(String path) {
        java.util.List<Record> found = new java.util.ArrayList<>();
        for (Record r : ARApplication.injector.getLocalRepository().getAllRecords()) {
            // Several records can share a path, so every exact match is returned.
            if (path.equals(r.getPath())) found.add(r);
        }
        return found;
    }

    public static Record findByName(String name) {
        for (Record r : ARApplication.injector.getLocalRepository().getAllRecords()) {
            // The first record with that name wins; null when none matches.
            if (name.equals(r.getName())) return r;
        }
        return null;
    }

    /** Empties the records and trash tables, which outlive each test in one JVM. */
    public static void clearRecords() {
        LocalRepository repo = ARApplication.injector.getLocalRepository();
        // Active ids go through deleteRecordForever and trashed ids through removeFromTrash, so
        // both tables end up empty.
        for (int id : repo.getAllItemsIds()) repo.deleteRecordForever(id);
        for (int id : repo.getTrashRecordsIds()) repo.removeFromTrash(id);
    }

    /** Robolectric hands a bound connection the binder only when the test registers the service. */
    public static void bindDecodeService() {
        Application app = RuntimeEnvironment.getApplication();
        // onBind(null) on a service that Robolectric created yields the binder the shadow
        // application then hands to any bind of DecodeService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DecodeService.class),
                Robolectric.setupService(DecodeService.class).onBind(null));
    }

    /** The microphone gives a steady tone, ten times faster than real time. */
    public static void toneMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every read fills the requested span with the constant 1000 and reports it as
                // fully read.
                Arrays.fill(data, offset, offset + size, (short) 1000);
                try {
                    // Sleeps size/80 ms but at least 1 ms: a read of 800 samples takes 10 ms, and
                    // tiny reads still yield instead of spinning.
                    Thread.sleep(Math.max(1, size / 80));
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    /** Stops a recording the test left running, and the microphone. */
    public static void stopMicrophone() {
        // instance is null when nothing has recorded yet.
        AppRecorderImpl recorder = AppRecorderImpl.instance;
        if (recorder != null && recorder.isRecording()) recorder.stopRecording();
        // Clearing the source leaves later tests with Robolectric's default microphone.
        ShadowAudioRecord.clearSource();
    }

    /** Runs main-looper work and lets background queues run until the condition holds (or 20 s pass). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 20 s of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        do {
            // idleFor advances the main looper's clock by 20 ms and runs whatever falls due, so
            // delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The check comes after the looper pass, so even a condition already true gets one
            // pass of main-thread work first.
            if (condition.getAsBoolean()) return;
            try {
                // The real sleep gives background threads time to progress between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait quietly, without an assertion.
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Reached only when the deadline passes with the condition still false.
        throw new AssertionError("condition not reached");
    }
}
