/*
 * Click listener for a reminder row. It reports the row's current adapter position to the
 * adapter's l object, calling a for kind 0 and c for any other kind.
 */
package unnamed;

import android.view.View;

import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderItemAdapter;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    public final ReminderItemAdapter adapter;
    public final ReminderItemAdapter.ReminderViewHolder holder;

    public ReminderClickListener(ReminderItemAdapter reminderItemAdapter, ReminderItemAdapter.ReminderViewHolder reminderViewHolder, int kind) {
        this.kind = kind;
        this.adapter = reminderItemAdapter;
        this.holder = reminderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ReminderItemAdapter.ReminderViewHolder reminderViewHolder = this.holder;
        ReminderItemAdapter reminderItemAdapter = this.adapter;
        switch (kind) {
            case 0:
                // The position is read at click time, not at bind time, so it reflects items
                // inserted or removed above the row. It can be RecyclerView.NO_POSITION (-1) if
                // the row is no longer bound.
                reminderItemAdapter.l.a(reminderViewHolder.getAdapterPosition());
                return;
            default:
                reminderItemAdapter.l.c(reminderViewHolder.getAdapterPosition());
                return;
        }
    }
}
