// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.listener;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on unless the previous one was less than the interval ago (default 500 ms). */
public class OnClickRepeatedListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long interval;
    /**
     * Elapsed-realtime time of the last click passed on; 0 means none yet, so the very first click
     * always passes.
     */
    private long lastClick;

    public OnClickRepeatedListener(View.OnClickListener listener) {
        this(listener, 500L);
    }

    public OnClickRepeatedListener(View.OnClickListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    /**
     * Lets an int literal interval pick this overload; it widens and delegates.
     */
    public OnClickRepeatedListener(View.OnClickListener listener, int interval) {
        this(listener, (long) interval);
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the
        // window.
        long now = SystemClock.elapsedRealtime();
        // With 500 ms, clicks at 1000, 1300 and 1600 pass, drop and pass. A dropped click does not
        // move lastClick, so the window counts from the last click that passed.
        if (lastClick != 0 && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
