// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.view.View;

public class ReminderItemAdapter {
    public Listener l;

    public interface Listener {
        void a(int position);
        void c(int position);
    }

    public static class ReminderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ReminderViewHolder(View v) { super(v); }
    }
}
