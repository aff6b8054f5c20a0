/*
 * Handles the two bulk buttons of TrashActivity. Both branches turn the adapter's selected
 * positions into record ids by looking each position up in the adapter's records list, and they
 * skip positions whose lookup fails or holds null. With no ids collected, the user gets a
 * select_at_least_one toast. Otherwise code 0 asks the presenter to restore the records and any
 * other code asks it to delete them, each with a TrashCallBack tagged 0 or 1.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.app.ext.UtilsKt;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashActivity;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashAdapter;

import java.util.ArrayList;

public final class TrashClickListener implements View.OnClickListener {

    public final int action;

    public final TrashActivity activity;

    public TrashClickListener(TrashActivity trashActivity, int action) {
        this.action = action;
        this.activity = trashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        TrashActivity trashActivity = this.activity;
        switch (i) {
            case 0: {
                ArrayList recordIds = new ArrayList();
                ArrayList positions = trashActivity.adapter.selectedItems;
                // The size is taken once before the loop, so the selection must not change while
                // the ids are gathered.
                int size = positions.size();
                for (int index = 0; index < size; index++) {
                    TrashAdapter adapter = trashActivity.adapter;
                    int position = ((Number) positions.get(index)).intValue();
                    RecordItem item = null;
                    try {
                        // For example, selected positions 0 and 5 over three records give an id
                        // for position 0 only, because get(5) throws and the exception is
                        // swallowed.
                        item = (RecordItem) adapter.records.get(position);
                    } catch (Exception e) {
                        // An invalid position yields no item.
                    }
                    if (item != null) {
                        recordIds.add(Integer.valueOf(item.id));
                    }
                }
                // An empty selection and a selection of only invalid positions both end here, and
                // the presenter is not called.
                if (recordIds.size() == 0) {
                    UtilsKt.showToastOnMainThread(trashActivity, trashActivity.getString(R.string.select_at_least_one));
                    return;
                } else {
                    trashActivity.presenter.restoreRecords(recordIds, new TrashCallBack(trashActivity, 0));
                    return;
                }
            }
            default: {
                // The ids are collected the same way as in the restore branch; only the presenter
                // call and the callback tag differ.
                ArrayList recordIds = new ArrayList();
                ArrayList positions = trashActivity.adapter.selectedItems;
                int size = positions.size();
                for (int index = 0; index < size; index++) {
                    TrashAdapter adapter = trashActivity.adapter;
                    int position = ((Number) positions.get(index)).intValue();
                    RecordItem item = null;
                    try {
                        item = (RecordItem) adapter.records.get(position);
                    } catch (Exception e) {
                        // An invalid position yields no item.
                    }
                    if (item != null) {
                        recordIds.add(Integer.valueOf(item.id));
                    }
                }
                if (recordIds.size() == 0) {
                    UtilsKt.showToastOnMainThread(trashActivity, trashActivity.getString(R.string.select_at_least_one));
                    return;
                } else {
                    trashActivity.presenter.deleteRecords(recordIds, new TrashCallBack(trashActivity, 1));
                    return;
                }
            }
        }
    }
}
