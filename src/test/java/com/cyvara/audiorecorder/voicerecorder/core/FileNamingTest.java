/*
 * Checks the names that the file repository gives new recordings, both with the counter and with
 * the date setting, the record made from such a file, and renaming inside the recording folder.
 * Each test first deletes or creates files by name in that folder with clear, so the free and
 * taken names are known. Expected names are then built from the counter value read before the
 * calls.
 */
package com.cyvara.audiorecorder.voicerecorder.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.data.database.RecordsDataSource;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Names of new record files (counter or date, a free name, the format's extension) and renaming them. */
@RunWith(RobolectricTestRunner.class)
public class FileNamingTest {
    /**
     * Preferences and repository are the app's own, so the counter read here is the one
     * provideRecordFile advances.
     */
    private final PrefsImpl prefs = PrefsImpl.getInstance(RuntimeEnvironment.getApplication());
    private final FileRepositoryImpl files = ARApplication.injector.getFileRepository();
    private final File dir = files.getRecordingDir();

    /**
     * Deletes any leftover file of that name in the recording folder and returns its File, so the
     * test controls which names are free.
     */
    private File clear(String name) {
        File file = new File(dir, name);
        file.delete();
        return file;
    }

    @Test
    public void countedNamesTakeTheCounterAndSkipTakenNames() throws Exception {
        prefs.setSettingRecordingFormat("wav");
        long n = prefs.getRecordCounter();
        clear("Record-" + n + ".wav");
        // Example with counter n = 5: Record-5.wav and Record-6-2.wav are freed and Record-6.wav
        // is taken, so the calls give Record-5.wav, then Record-6-2.wav, and the counter ends at
        // 7.
        clear("Record-" + (n + 1) + "-2.wav");
        assertTrue(clear("Record-" + (n + 1) + ".wav").createNewFile());

        File first = files.provideRecordFile();
        assertEquals(new File(dir, "Record-" + n + ".wav"), first);
        // The returned file is created, which reserves the name.
        assertTrue(first.exists());
        assertEquals(new File(dir, "Record-" + (n + 1) + "-2.wav"), files.provideRecordFile());
        // The counter rises once per call, including the call that had to skip a taken name.
        assertEquals(n + 2, prefs.getRecordCounter());

        // The recording service stores the new file as a record named after it.
        Record record = RecordsDataSource.getInstance(RuntimeEnvironment.getApplication()).insertEmptyFile(first.getPath());
        // The record's name is the file name without its extension, and its format is that
        // extension.
        assertEquals("Record-" + n, record.getName());
        assertEquals("wav", record.getFormat());
    }

    @Test
    public void dateNamesTakeTheTimeAndLeaveTheCounter() throws Exception {
        prefs.setSettingNamingFormat(PrefsImpl.NAMING_DATE);
        prefs.setSettingRecordingFormat("3gp");
        long n = prefs.getRecordCounter();
        File file = files.provideRecordFile();
        // A date name is year, month and day, an underscore, then the time, with an optional -k
        // suffix; it stays in the recording folder.
        assertTrue(file.getName(), file.getName().matches("Record-20\\d{6}_\\d{6}(-\\d+)?\\.3gp"));
        assertEquals(dir, file.getParentFile());
        // Date naming leaves the counter untouched.
        assertEquals(n, prefs.getRecordCounter());
    }

    @Test
    public void renameKeepsTheFolderAndNeverOverwrites() throws Exception {
        File file = clear("Old name.m4a");
        assertTrue(file.createNewFile());
        assertTrue(clear("Taken.m4a").createNewFile());
        clear("New name.m4a");

        // Renaming onto an existing name returns false and keeps the source; a free name moves the
        // file within the same folder.
        assertFalse(files.renameFile(file.getPath(), "Taken", "m4a"));
        assertTrue(file.exists());
        assertTrue(files.renameFile(file.getPath(), "New name", "m4a"));
        assertFalse(file.exists());
        assertTrue(new File(dir, "New name.m4a").exists());
    }
}
