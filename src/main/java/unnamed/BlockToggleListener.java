/*
 * Switch listener for two call-blocking settings in BlockActivity: type 0 toggles blocking of
 * hidden numbers and any other type toggles blocking of international numbers. Each change is
 * written to the activity field T and to a field of the Ri3 config got from activity.U.b(). It is
 * also saved through config.f under a named key, then reported as a stats event.
 */
package unnamed;

import android.widget.CompoundButton;

import com.calldorado.blocking.BlockActivity;
import com.calldorado.stats.StatsReceiver;

public final class BlockToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final BlockActivity activity;

    public BlockToggleListener(BlockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0 -> {
                activity.T = isChecked;
                com.calldorado.configs.Ri3 config = activity.U.b();
                config.i = isChecked;
                config.f("willBlockHidden", isChecked, true, false);

                // The event name is the fixed prefix plus the state; for example, checking the box
                // sends call_blocking_hiddennumbers_activated.
                String eventToSend = "call_blocking_hiddennumbers_" + (isChecked ? "activated" : "deactivated");
                StatsReceiver.q(activity.Q, eventToSend, null);
            }
            default -> {
                // Both branches write the same field T, so it holds the value of whichever toggle
                // changed last.
                activity.T = isChecked;
                com.calldorado.configs.Ri3 config = activity.U.b();
                config.j = isChecked;
                config.f("willBlockInternationals", isChecked, true, false);


                String eventToSend = "call_blocking_internationalnumbers_" + (isChecked ? "activated" : "deactivated");
                StatsReceiver.q(activity.Q, eventToSend, null);
            }
        }

    }
}
