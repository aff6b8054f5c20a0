// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import java.util.Calendar;

/** Turns the picked clock time into a delay from now (next day if already past). */
public class DialogHandler$ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    private final Calendar now;
    private final DialogHandler.TimeCallback cb;

    public DialogHandler$ReminderTimeSetListener(Calendar now, DialogHandler.TimeCallback cb) {
        this.now = now;
        this.cb = cb;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        if (at.before(now)) at.add(Calendar.DAY_OF_MONTH, 1);
        DialogHandler.reminderDelayMs = at.getTimeInMillis() - now.getTimeInMillis();
        if (cb != null) cb.onTimeSelected(DialogHandler.reminderDelayMs);
    }
}
