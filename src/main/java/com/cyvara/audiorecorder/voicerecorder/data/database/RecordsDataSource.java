/*
 * Gives one shared handle on the "records" table. Its constructor is private, so every caller goes
 * through getInstance. Its extra method creates a starting row for a file path before the file
 * holds any audio. The name and format come from the file name, and duration, size and audio
 * settings are zero.
 */
package com.cyvara.audiorecorder.voicerecorder.data.database;

import android.content.Context;

import java.io.File;

/**
 * The records table.
 */
public class RecordsDataSource extends DataSource {
    private static volatile RecordsDataSource instance;

    private RecordsDataSource(Context context) {
        super(context, "records");
    }

    /**
     * The context is used only on the first call. Later calls return the first instance whatever
     * context they pass.
     */
    public static RecordsDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordsDataSource.class) {
                if (instance == null) {
                    instance = new RecordsDataSource(context);
                }
            }
        }
        return instance;
    }

    public Record getRecord(int id) {
        return getItem(id);
    }

    /**
     * Inserts a placeholder row for a file that is about to be recorded.
     */
    public Record insertEmptyFile(String path) {
        File file = new File(path);
        // For "/rec/voice 1.m4a" this gives name "voice 1" and format "m4a". For ".hidden" the dot
        // is at index 0, so the name stays ".hidden" and the format is empty. With no dot, the
        // whole file name is the name.
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        long now = System.currentTimeMillis();
        // created and added both take the same now. Long.MAX_VALUE in removed matches what
        // restoreFromTrash writes for live rows.
        Record record = new Record(-1, dot > 0 ? name.substring(0, dot) : name, 0, now, now,
                Long.MAX_VALUE, path, dot > 0 ? name.substring(dot + 1) : "", 0, 0, 0, 0, false,
                false, new int[0]);
        Record inserted = insertItem(record, false);
        // Unlike LocalRepositoryImpl.insertRecord, which returns null on failure, this throws, so
        // callers always get a stored record.
        if (inserted == null) {
            throw new IllegalStateException("Failed to insert a record for " + path);
        }
        return inserted;
    }
}
