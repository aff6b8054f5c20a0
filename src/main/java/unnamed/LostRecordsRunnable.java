/*
 * Runs one of two jobs for LostRecordsPresenter over a list of records, chosen by the action code.
 * Code 0 maps the list to RecordItem objects and shows them, or an empty-list state, on the
 * presenter's view if one is attached. Any other code treats the list as RecordItems and deletes
 * each one from the local repository. It clears the active-record preference when that preference
 * pointed at a deleted item, and finally posts a SwitchRunnable with code 23 to the UI thread.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.Mapper;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LostRecordsRunnable implements Runnable {

    public final int action;

    public final LostRecordsPresenter presenter;

    public final List records;

    public LostRecordsRunnable(LostRecordsPresenter lostRecordsPresenter, List list, int action) {
        this.action = action;
        this.presenter = lostRecordsPresenter;
        this.records = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        List list = this.records;
        LostRecordsPresenter lostRecordsPresenter = this.presenter;
        switch (i) {
            case 0:
                ArrayList<RecordItem> recordItems = Mapper.toRecordItems(list);
                // With no view attached, the mapped items are simply dropped.
                if (lostRecordsPresenter.view != null) {
                    if (recordItems.isEmpty()) {
                        lostRecordsPresenter.view.showEmptyList();
                        return;
                    }
                    lostRecordsPresenter.view.showRecords(recordItems);
                    lostRecordsPresenter.view.hideEmptyList();
                    return;
                }
                return;
            default:
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RecordItem recordItem = (RecordItem) it.next();
                    lostRecordsPresenter.localRepository.deleteRecord(recordItem.id);
                    Prefs prefs = lostRecordsPresenter.prefs;
                    if (prefs.getActiveRecord() == recordItem.id) {
                        // Reset to -1 so the preference no longer holds the id of a record just
                        // deleted.
                        prefs.setActiveRecord(-1L);
                    }
                }
                AndroidUtils.runOnUIThread(new SwitchRunnable(lostRecordsPresenter, 23));
                return;
        }
    }
}
