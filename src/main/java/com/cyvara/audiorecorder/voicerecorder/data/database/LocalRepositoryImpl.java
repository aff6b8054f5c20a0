/*
 * Implements the repository as one process-wide object over two table sources: the records table
 * for live rows and the trash table for deleted ones. Reads of pages and full lists check each
 * row's file on disk, return only rows whose file exists, and pass the rest to the lost-records
 * listener. Moving to the trash and restoring both copy the row into the other table first and
 * delete the source row only after that insert succeeds. This order means a failed copy never
 * loses the record.
 */
package com.cyvara.audiorecorder.voicerecorder.data.database;

import com.cyvara.audiorecorder.voicerecorder.data.FileRepository;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.exception.FailedToRestoreRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * LocalRepository on the records and trash tables.
 */
public class LocalRepositoryImpl implements LocalRepository {
    /**
     * Rows per page in getRecords. Page n starts at row n * 50.
     */
    public static final int PAGE_SIZE = 50;
    /**
     * Indexed by the order code in getRecords. Entries 4 and 5 sort by duration descending and
     * ascending, giving longest first and shortest first.
     */
    private static final String[] ORDERS = {"added ASC", "added DESC", "name COLLATE NOCASE ASC",
            "name COLLATE NOCASE DESC", "duration DESC", "duration ASC"};
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile LocalRepositoryImpl instance;
    public final RecordsDataSource dataSource;
    public final TrashDataSource trashDataSource;
    public final FileRepository fileRepository;
    public final Prefs prefs;
    /**
     * Volatile because it can be set from one thread while dropLost reads it on another.
     */
    public volatile OnRecordsLostListener onLostRecordsListener;

    private LocalRepositoryImpl(RecordsDataSource dataSource, TrashDataSource trashDataSource,
                                FileRepository fileRepository, Prefs prefs) {
        this.dataSource = dataSource;
        this.trashDataSource = trashDataSource;
        this.fileRepository = fileRepository;
        this.prefs = prefs;
    }

    /**
     * Only the first call builds the instance. Later calls return that same object and ignore all
     * of their arguments.
     */
    public static LocalRepositoryImpl getInstance(RecordsDataSource source, TrashDataSource trash,
                                                  FileRepository fileRepository, Prefs prefs) {
        if (instance == null) {
            synchronized (LocalRepositoryImpl.class) {
                if (instance == null) {
                    instance = new LocalRepositoryImpl(source, trash, fileRepository, prefs);
                }
            }
        }
        return instance;
    }

    @Override
    public Record getRecord(int id) {
        return dataSource.getItem(id);
    }

    @Override
    public Record findRecordByPath(String path) {
        // The limit "1" stops the query at the first match. An empty result gives null instead of
        // an exception.
        List<Record> list = dataSource.query("path = ?", new String[]{path}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<Record> findRecordsByPath(String folder) {
        // SQLite's instr returns the 1-based position of the first match, so "= 1" keeps only
        // paths that start with the folder string. Newest added come first.
        return dataSource.query("instr(path, ?) = 1", new String[]{folder}, "added DESC", null);
    }

    @Override
    public List<Record> getRecords(int page, int order) {
        // Any code outside 0..5 falls back to 1, newest added first. For example, order 9 sorts by
        // "added DESC".
        String orderBy = ORDERS[order >= 0 && order < ORDERS.length ? order : 1];
        // The limit string is "offset,count" in SQLite form. Page 2 gives "100,50", which skips
        // 100 rows and takes 50. A negative page is treated as page 0.
        List<Record> records = dataSource.query(null, null, orderBy,
                Math.max(page, 0) * PAGE_SIZE + "," + PAGE_SIZE);
        // Lost rows are removed after paging, so a page can hold fewer than 50 records even when
        // more pages follow.
        return dropLost(records);
    }

    @Override
    public List<Record> getAllRecords() {
        return dropLost(dataSource.getAll());
    }

    /**
     * Returns the records whose file exists and reports the others to the lost listener.
     */
    private List<Record> dropLost(List<Record> records) {
        List<Record> found = new ArrayList<>();
        List<Record> lost = new ArrayList<>();
        for (Record record : records) {
            (record.getPath() != null && new File(record.getPath()).exists() ? found : lost)
                    .add(record);
        }
        // Reading the field once into a local keeps a concurrent setOnRecordsLostListener from
        // changing it between the null check and the call. The listener is only called when at
        // least one row is lost.
        OnRecordsLostListener listener = onLostRecordsListener;
        if (!lost.isEmpty() && listener != null) {
            listener.onLostRecords(lost);
        }
        return found;
    }

    @Override
    public List<Integer> getAllItemsIds() {
        return dataSource.getIds();
    }

    @Override
    public List<Long> getRecordsDurations() {
        List<Long> durations = new ArrayList<>();
        // Reads every row with getAll and skips the file check, so records whose files are gone
        // still add their durations.
        for (Record record : dataSource.getAll()) {
            durations.add(record.getDuration());
        }
        return durations;
    }

    @Override
    public Record insertRecord(Record record) {
        return dataSource.insertItem(record, false);
    }

    @Override
    public boolean updateRecord(Record record) {
        return dataSource.updateItem(record);
    }

    @Override
    public void deleteRecord(int id) {
        // An unknown id does nothing, and no exception is thrown.
        Record record = dataSource.getItem(id);
        if (record == null) {
            return;
        }
        // A full copy of the row. The only change is that the removed time is set to now, which
        // getTrashRecords later sorts on.
        Record trashed = new Record(record.getId(), record.getName(), record.getDuration(),
                record.getCreated(), record.getAdded(), System.currentTimeMillis(),
                record.getPath(), record.getFormat(), record.getSize(), record.getSampleRate(),
                record.getChannelCount(), record.getBitrate(), record.isBookmarked(),
                record.isWaveformProcessed(), record.getAmps(), record.getListTime());
        // The live row is deleted only if the trash insert returned a record. If the insert fails,
        // the record stays in the live list.
        if (trashDataSource.insertItem(trashed, true) != null) {
            dataSource.deleteItem(id);
        }
    }

    @Override
    public void deleteRecordForever(int id) {
        dataSource.deleteItem(id);
    }

    @Override
    public List<Record> getBookmarks() {
        return dataSource.query("bookmark = 1", null, "added DESC", null);
    }

    @Override
    public boolean addToBookmarks(int id) {
        return setBookmark(id, true);
    }

    @Override
    public boolean removeFromBookmarks(int id) {
        return setBookmark(id, false);
    }

    private boolean setBookmark(int id, boolean bookmark) {
        // Returns false without writing anything when the id is unknown. Otherwise it returns the
        // update's own result.
        Record record = dataSource.getItem(id);
        if (record == null) {
            return false;
        }
        record.setBookmark(bookmark);
        return dataSource.updateItem(record);
    }

    @Override
    public List<Record> getTrashRecords() {
        // The most recently trashed records come first.
        return trashDataSource.query(null, null, "removed DESC", null);
    }

    @Override
    public List<Integer> getTrashRecordsIds() {
        return trashDataSource.getIds();
    }

    @Override
    public int getTrashRecordsCount() {
        return trashDataSource.getCount();
    }

    @Override
    public Record getTrashRecord(int id) {
        return trashDataSource.getItem(id);
    }

    @Override
    public boolean updateTrashRecord(Record record) {
        return trashDataSource.updateItem(record);
    }

    @Override
    public void restoreFromTrash(int id) throws FailedToRestoreRecord {
        // A missing trash row is reported as a failed restore, not ignored.
        Record record = trashDataSource.getItem(id);
        if (record == null) {
            throw new FailedToRestoreRecord();
        }
        // The copy resets the removed time to Long.MAX_VALUE. This is the same value
        // insertEmptyFile gives new live rows.
        Record restored = new Record(record.getId(), record.getName(), record.getDuration(),
                record.getCreated(), record.getAdded(), Long.MAX_VALUE, record.getPath(),
                record.getFormat(), record.getSize(), record.getSampleRate(),
                record.getChannelCount(), record.getBitrate(), record.isBookmarked(),
                record.isWaveformProcessed(), record.getAmps(), record.getListTime());
        // The trash row is deleted only after the live insert succeeds. A failed insert throws and
        // leaves the record in the trash.
        if (dataSource.insertItem(restored, true) == null) {
            throw new FailedToRestoreRecord();
        }
        trashDataSource.deleteItem(id);
    }

    @Override
    public void removeFromTrash(int id) {
        trashDataSource.deleteItem(id);
    }

    @Override
    public void setOnRecordsLostListener(OnRecordsLostListener listener) {
        onLostRecordsListener = listener;
    }
}
