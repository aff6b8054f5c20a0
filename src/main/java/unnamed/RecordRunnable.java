/*
 * Runnable that applies one record update from RecordsPresenter to its attached view, with the
 * selector choosing a changed record, a refreshed record or a finished rename. Every branch first
 * checks presenter.view, so nothing happens once the view is null.
 */
package unnamed;

import android.content.Intent;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

public final class RecordRunnable implements Runnable {
    public final int selector;
    public final RecordsPresenter presenter;
    public final Record record;

    public RecordRunnable(RecordsPresenter recordsPresenter, Record record, int i) {
        this.selector = i;
        this.presenter = recordsPresenter;
        this.record = record;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        Record record = this.record;
        RecordsPresenter recordsPresenter = this.presenter;
        // Cases 0 and 1 hand the view only the record's id, not the record itself.
        switch (i) {
            case 0: {
                RecordsContract.View view = recordsPresenter.view;
                if (view != null) {
                    int id = record.getId();
                    if (recordsPresenter.currentRecord != null) {
                        record.getId();
                        recordsPresenter.currentRecord.getId();
                    }
                    view.onRecordChanged(id);
                    return;
                }
                return;
            }
            case 1: {
                RecordsContract.View view = recordsPresenter.view;
                if (view != null) {
                    int id = record.getId();
                    if (recordsPresenter.currentRecord != null) {
                        record.getId();
                        recordsPresenter.currentRecord.getId();
                    }
                    view.onRecordRefreshed(id);
                    return;
                }
                return;
            }
            // Any selector other than 0 or 1 takes this path. After a rename, the progress
            // indicator is hidden and the list reloaded before the broadcast goes out.
            default: {
                Contract.View view = recordsPresenter.view;
                if (view != null) {
                    view.hideProgress();
                    recordsPresenter.loadRecords();
                    // setPackage limits the intent to this app's own package, so only its
                    // receivers get the renamed record under RENAMED_RECORD. The broadcast is
                    // skipped whenever the view is null.
                    Intent intent = new Intent("ACTION_RENAME_RECORD");
                    intent.putExtra("RENAMED_RECORD", record);
                    intent.setPackage(ARApplication.instance.getPackageName());
                    ARApplication.instance.sendBroadcast(intent);
                    return;
                }
                return;
            }
        }
    }
}
