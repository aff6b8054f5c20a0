/*
 * Gives one shared handle on the "trash" table. LocalRepositoryImpl copies rows into it on delete
 * and back out on restore.
 */
package com.cyvara.audiorecorder.voicerecorder.data.database;

import android.content.Context;

/**
 * The trash table; a record moved here keeps its id.
 */
public class TrashDataSource extends DataSource {
    private static volatile TrashDataSource instance;

    private TrashDataSource(Context context) {
        super(context, "trash");
    }

    /**
     * As with RecordsDataSource, only the first call's context is used.
     */
    public static TrashDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (TrashDataSource.class) {
                if (instance == null) {
                    instance = new TrashDataSource(context);
                }
            }
        }
        return instance;
    }
}
