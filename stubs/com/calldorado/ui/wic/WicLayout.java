// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.calldorado.CalldoradoApplication;

/** The caller-ID overlay with its call timer and search state. */
public class WicLayout extends FrameLayout {
    public final CalldoradoApplication.WicState wicState;
    public final TimeTracker timeTracker = new TimeTracker();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler timerHandler = handler;
    public final TextView elapsedTimeView;
    public final Runnable timerRunnable = new ElapsedTimeUpdater(this);
    public boolean isTimerRunning, searchSent, searchInProgress, searchPending, typingInitialized, typingStatPending = true;
    public long startTime = -1;

    public WicLayout(Context c) {
        super(c);
        wicState = CalldoradoApplication.getInstance(c).getWicState();
        elapsedTimeView = new TextView(c);
        addView(elapsedTimeView);
    }

    /** Measures how long the overlay was shown. */
    public static class TimeTracker {
        public long started = System.currentTimeMillis(), shownMs;

        public void stop(String tag) { shownMs = System.currentTimeMillis() - started; }
    }
}
