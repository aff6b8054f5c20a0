/*
 * Callback that LocalRepositoryImpl.dropLost calls with the records it has filtered out of a read.
 */
package com.cyvara.audiorecorder.voicerecorder.data.database;

import java.util.List;

/**
 * Told about records whose files are gone. The list is raw so Kotlin overrides can take List<*>.
 */
public interface OnRecordsLostListener {
    /**
     * Only called with a non-empty list.
     */
    void onLostRecords(List records);
}
