/*
 * A Runnable that, when run, asks the view of the presenter held by the owning import task to
 * decode the given record, identified by its id.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

public final class DecodeRecordTask implements Runnable {
    public final ImportRecordTask owner;
    public final Record record;

    public DecodeRecordTask(ImportRecordTask owner, Record record) {
        this.owner = owner;
        this.record = record;
    }

   @Override
    public void run() {
        owner.presenter.view.decodeRecord(record.getId());
    }
}
