/*
 * Declares the record and trash operations the presenters call: reading, paging and searching live
 * records, bookmarking, moving rows between the live list and the trash, and reporting records
 * whose files have vanished. A trashed record keeps its id, so an id read from one list is the one
 * used to move that row to the other.
 */
package com.cyvara.audiorecorder.voicerecorder.data.database;

import com.cyvara.audiorecorder.voicerecorder.exception.FailedToRestoreRecord;

import java.util.List;

/**
 * Records and trash as the presenters see them. Durations are in microseconds.
 */
public interface LocalRepository {

    Record getRecord(int id);

    /**
     * Looks up a single live record by its exact stored path.
     */
    Record findRecordByPath(String path);

    List<Record> findRecordsByPath(String folder);

    /**
     * One page of records in the given sort order (0 date asc, 1 date desc, 2 name A-Z,
     * 3 name Z-A, 4 longest, 5 shortest). Rows whose file is gone go to the lost listener.
     */
    List<Record> getRecords(int page, int order);

    List<Record> getAllRecords();

    List<Integer> getAllItemsIds();

    List<Long> getRecordsDurations();

    Record insertRecord(Record record);

    boolean updateRecord(Record record);

    /**
     * Moves the record to the trash; the file stays.
     */
    void deleteRecord(int id);

    /**
     * Unlike deleteRecord, this removes the live row without keeping a copy in the trash.
     */
    void deleteRecordForever(int id);

    List<Record> getBookmarks();

    boolean addToBookmarks(int id);

    boolean removeFromBookmarks(int id);

    List<Record> getTrashRecords();

    List<Integer> getTrashRecordsIds();

    int getTrashRecordsCount();

    Record getTrashRecord(int id);

    boolean updateTrashRecord(Record record);

    /**
     * Fails with FailedToRestoreRecord when the record cannot be brought back, for example when no
     * trash row has that id.
     */
    void restoreFromTrash(int id) throws FailedToRestoreRecord;

    void removeFromTrash(int id);

    void setOnRecordsLostListener(OnRecordsLostListener listener);
}
