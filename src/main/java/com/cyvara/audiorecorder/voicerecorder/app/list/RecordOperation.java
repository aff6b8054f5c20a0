// Record jobs of the list presenter and the detail screen, picked by kind: 0 decode an imported
// record, 1 show a saved file's name, 2 export records to public storage, 3 report a missing record.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.app.DownloadService;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.io.File;
import java.util.ArrayList;

public final class RecordOperation implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public RecordOperation(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        // owner and payload are cast per kind, so a wrong pairing throws ClassCastException.
        switch (kind) {
            case 0: {
                RecordsPresenter presenter = (RecordsPresenter) owner;
                // The id is read on the calling thread; decodeRecord runs later on the UI thread
                // and checks the view at that moment, since it may have been detached.
                int id = ((Record) payload).getId();
                AndroidUtils.runOnUiThread(() -> {
                    if (presenter.view != null) presenter.view.decodeRecord(id);
                });
                return;
            }
            // Kind 1 sets a view's text directly, so it must run on the UI thread; payload is a
            // path and only its last segment is shown, e.g. /x/rec/memo.m4a gives memo.m4a.
            case 1:
                ((DetailActivity) owner).titleText.setText(new File((String) payload).getName());
                return;
            case 2: {
                RecordsPresenter presenter = (RecordsPresenter) owner;
                ArrayList<String> paths = new ArrayList<>();
                // payload is a list of numeric ids and ids with no record are skipped, e.g. ids 3
                // and 7 with 7 gone export one path; an empty result starts no download.
                for (Object id : (ArrayList<?>) payload) {
                    Record record = presenter.localRepository.getRecord(((Number) id).intValue());
                    if (record != null) paths.add(record.getPath());
                }
                if (!paths.isEmpty()) DownloadService.startDownload(ARApplication.instance, paths);
                return;
            }
            default: {
                RecordsPresenter presenter = (RecordsPresenter) owner;
                // Kind 3 and any unknown kind hide the panel progress when a view is attached,
                // then report through the callback in payload if one was given.
                if (presenter.view != null) presenter.view.hidePanelProgress();
                if (payload != null) ((RecordsContract.Callback) payload).onError();
            }
        }
    }
}
