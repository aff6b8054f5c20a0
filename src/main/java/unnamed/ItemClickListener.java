/*
 * Handles a row click for one of two adapters. Modes 0 and 1 both pass the stored position to the
 * SpinnerAdapter's f.c. Any other mode removes the label at that position from a
 * LabelRecordAdapter, tells its listener and refreshes the list.
 */
package unnamed;

import android.view.View;

import com.calldorado.ui.debug_dialog_items.waterfall.SpinnerAdapter;
import com.cyvara.audiorecorder.voicerecorder.app.list.LabelRecordAdapter;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    /**
     * The position is fixed at construction and is not re-read from the clicked view.
     */
    public ItemClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((SpinnerAdapter) target).f.c(position);
                return;
            case 1:
                ((SpinnerAdapter) target).f.c(position);
                return;
            default:
                LabelRecordAdapter labelRecordAdapter = (LabelRecordAdapter) target;
                ArrayList<String> labels = labelRecordAdapter.labels;
                // remove(int) removes by index, not by value. With labels [a, b, c] and position
                // 1, the list becomes [a, c]; a position at or past the size throws
                // IndexOutOfBoundsException.
                labels.remove(position);
                // The listener receives the removed position and the same list after removal,
                // before the adapter redraws.
                labelRecordAdapter.listener.onLabelRemoved(position, labels);
                labelRecordAdapter.notifyDataSetChanged();
                return;
        }
    }
}
