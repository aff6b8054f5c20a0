/*
 * Handles the select-all checkbox of the recordings list for either a ListActivity (mode 0) or a
 * ListFragment (any other mode), casting the target to match. Checking selects every item through
 * the adapter, while unchecking empties the adapter's selectedItems and clears the host's
 * selection. Both paths then refresh the selected-count label from getSelectedItems and redraw the
 * list.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsAdapter;

import java.util.ArrayList;

public final class ListCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public ListCheckedListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        Object obj = this.target;

        switch (mode) {
            case 0:
                ListActivity listActivity = (ListActivity) obj;
                // Checked means select all and unchecked means deselect all; the box's previous
                // state is not consulted.
                if (isChecked) {
                    listActivity.adapter.selectAll();
                } else {
                    RecordsAdapter activityAdapter = listActivity.adapter;
                    int index = 0;
                    // Steps position through every index, so with 3 items it ends at 2; with no
                    // items, position keeps its old value.
                    while (index < activityAdapter.items.size()) {
                        activityAdapter.position = index;
                        index++;
                    }
                    activityAdapter.selectedItems.clear();
                    activityAdapter.notifyDataSetChanged();
                    // The activity clears its own selection after the adapter is cleared and
                    // redrawn, whereas the fragment branch does this first.
                    listActivity.clearSelection();
                }
                // getSelectedItems is cast to ArrayList for its size, which is formatted into
                // items_selected; a different List type would throw ClassCastException.
                listActivity.selectedCountText.setText(listActivity.getResources().getString(R.string.items_selected, new Object[]{Integer.valueOf(((ArrayList) listActivity.adapter.getSelectedItems()).size())}));
                listActivity.adapter.notifyDataSetChanged();
                return;
            default:
                ListFragment listFragment = (ListFragment) obj;
                if (isChecked) {
                    listFragment.recordsAdapter.selectAll();
                } else {
                    int defaultIndex = ListFragment.DEFAULT_INDEX;
                    listFragment.clearSelection();
                    RecordsAdapter recordsAdapter = listFragment.recordsAdapter;
                    int index = 0;
                    while (index < recordsAdapter.items.size()) {
                        recordsAdapter.position = index;
                        index++;
                    }
                    recordsAdapter.selectedItems.clear();
                    recordsAdapter.notifyDataSetChanged();
                }
                listFragment.selectedCountText.setText(listFragment.getResources().getString(R.string.items_selected, new Object[]{Integer.valueOf(((ArrayList) listFragment.recordsAdapter.getSelectedItems()).size())}));
                listFragment.recordsAdapter.notifyDataSetChanged();
                return;
        }
    }
}
