/*
 * Round-trips records through the local repository: every column after insertion, the move to
 * trash and back, and the six list orders. Records are built by add with a real file in a
 * temporary folder and fixed values for most columns. The private three-argument assertSame
 * compares all stored fields and takes the expected removed time separately, because trash changes
 * only that field.
 */
package com.cyvara.audiorecorder.voicerecorder.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.exception.FailedToRestoreRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Records and trash tables: every column survives storage, trash and restore, and the list orders. */
@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    /**
     * The database persists across tests in one JVM; the tests work on their own rows by id or
     * path, except the order test, which empties the table.
     */
    private final LocalRepositoryImpl repo = ARApplication.injector.getLocalRepository();

    /**
     * Only name, duration and added time vary; created 111, the file's path, format, size, rate,
     * channels, bit rate, both flags, amplitudes and list text are the same for every record.
     */
    private Record add(String name, long duration, long added) throws Exception {
        File file = dir.newFile(name + ".wav");
        // The amplitudes include a negative value, a value above 16 bits and Integer.MAX_VALUE, so
        // any narrowing or sign loss in storage shows up.
        return repo.insertRecord(new Record(-1, name, duration, 111L, added, Long.MAX_VALUE, file.getAbsolutePath(),
                "wav", 2048, 44100, 2, 1411200, true, true, new int[]{0, 7, -3, 65536, Integer.MAX_VALUE}, "0:01, 0:05"));
    }

    /**
     * toString covers name, duration, path, format, size, rate, channels, bit rate, both flags and
     * list text, as the first test asserts; with id, created, added, removed and amplitudes every
     * column is compared.
     */
    private static void assertSame(Record expected, Record actual, long removed) {
        assertEquals(expected.getId(), actual.getId());
        assertEquals(expected.toString(), actual.toString());
        assertEquals(expected.getCreated(), actual.getCreated());
        assertEquals(expected.getAdded(), actual.getAdded());
        assertEquals(removed, actual.getRemoved());
        assertArrayEquals(expected.getAmps(), actual.getAmps());
    }

    @Test
    public void everyColumnIsStoredAndReadBack() throws Exception {
        Record stored = add("Interview", 3_500_000L, 222L);
        assertTrue(stored.getId() > 0);
        assertEquals("Record{id=" + stored.getId() + ", name='Interview', duration=3500000, path='"
                + stored.getPath() + "', format='wav', size=2048, sampleRate=44100, channelCount=2, bitrate=1411200,"
                + " bookmarked=true, waveformProcessed=true, listTime='0:01, 0:05'}", stored.toString());
        assertEquals(111L, stored.getCreated());
        assertEquals(222L, stored.getAdded());
        assertEquals(Long.MAX_VALUE, stored.getRemoved());
        assertArrayEquals(new int[]{0, 7, -3, 65536, Integer.MAX_VALUE}, stored.getAmps());
        // Reading by path returns the same row.
        assertSame(stored, repo.findRecordByPath(stored.getPath()), Long.MAX_VALUE);
    }

    @Test
    public void trashAndRestoreKeepTheRecordAndItsFile() throws Exception {
        Record record = add("Meeting", 1_000_000L, 333L);
        long before = System.currentTimeMillis();
        // Deleting moves the record to trash: it leaves the records table, appears in trash with
        // removed set to the current time, and its file stays.
        repo.deleteRecord(record.getId());
        assertNull(repo.getRecord(record.getId()));
        Record trashed = repo.getTrashRecord(record.getId());
        assertTrue(trashed.getRemoved() >= before && trashed.getRemoved() <= System.currentTimeMillis());
        assertSame(record, trashed, trashed.getRemoved());
        assertTrue(new File(record.getPath()).exists());

        // Restoring keeps the id and sets removed back to Long.MAX_VALUE.
        repo.restoreFromTrash(record.getId());
        assertNull(repo.getTrashRecord(record.getId()));
        assertSame(record, repo.getRecord(record.getId()), Long.MAX_VALUE);
        assertTrue(new File(record.getPath()).exists());
        // A second restore finds no trash row and throws FailedToRestoreRecord.
        assertThrows(FailedToRestoreRecord.class, () -> repo.restoreFromTrash(record.getId()));
    }

    @Test
    public void listOrdersFollowTheSortOptions() throws Exception {
        // Empties the records table so only the three records below are listed.
        repo.dataSource.getDatabase().delete(repo.dataSource.table, null, null);
        add("banana", 2, 10);
        add("Apple", 3, 20);
        add("cherry", 1, 30);
        // Orders 0 and 1 follow added time 10, 20, 30 up and down, which here is also insertion
        // order; 2 and 3 follow name up and down; 4 follows duration down (3, 2, 1) and 5 duration
        // up.
        String[] expected = {"banana Apple cherry", "cherry Apple banana", "Apple banana cherry",
                "cherry banana Apple", "Apple banana cherry", "cherry banana Apple"};
        for (int order = 0; order < expected.length; order++) {
            List<String> names = new ArrayList<>();
            for (Record r : repo.getRecords(0, order)) names.add(r.getName());
            assertEquals("order " + order, expected[order], String.join(" ", names));
        }
    }
}
