/*
 * Deletes a lost record in two stages chosen by mode. Mode 0 deletes the record through the
 * repository and clears the active-record preference if it held this id. It then posts a mode 1
 * copy of itself through AndroidUtils.postToMain. Mode 1 tells the presenter's view, if one is
 * attached, that the record was deleted.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

public final class LostRecordsRunnable2 implements Runnable {
    public final int mode;
    public final LostRecordsPresenter presenter;
    public final RecordItem recordItem;

    public LostRecordsRunnable2(LostRecordsPresenter lostRecordsPresenter, RecordItem recordItem, int i) {
        this.mode = i;
        this.presenter = lostRecordsPresenter;
        this.recordItem = recordItem;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RecordItem recordItem = this.recordItem;
        LostRecordsPresenter lostRecordsPresenter = this.presenter;
        switch (i) {
            case 0:
                lostRecordsPresenter.getClass();
                int i2 = recordItem.id;
                lostRecordsPresenter.repository.deleteRecord(i2);
                Prefs prefs = lostRecordsPresenter.prefs;
                // Checked after the delete, so the preference is reset to -1 and no longer holds
                // the removed id.
                if (prefs.getActiveRecord() == recordItem.id) {
                    prefs.setActiveRecord(-1L);
                }
                // Posted only after the delete and preference update, so the view hears of the
                // deletion once both are done.
                AndroidUtils.postToMain(new LostRecordsRunnable2(lostRecordsPresenter, recordItem, 1));
                return;
            default:
                LostRecordsContract.View view = lostRecordsPresenter.view;
                // The view may have been detached while the delete ran, and a null view simply
                // drops the notice.
                if (view != null) {
                    view.onRecordDeleted(recordItem.id);
                    return;
                }
                return;
        }
    }
}
