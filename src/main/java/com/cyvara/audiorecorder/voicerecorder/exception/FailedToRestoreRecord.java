package com.cyvara.audiorecorder.voicerecorder.exception;

/**
 * Checked error that LocalRepositoryImpl.restoreFromTrash throws. ErrorParser maps it to
 * error_failed_to_restore.
 */
public class FailedToRestoreRecord extends AppException {
    public FailedToRestoreRecord() {
    }

    public FailedToRestoreRecord(String message) {
        super(message);
    }
}
