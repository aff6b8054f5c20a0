// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic;

import com.calldorado.search.manual_search.CDOSearchProcessListener;

/** A search state change (0 failed, 1 sent, 2 done) posted to the main thread. */
public class ChipClickListener implements Runnable {
    public final CDOSearchProcessListener listener;
    public final int state;

    public ChipClickListener(CDOSearchProcessListener listener, int state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() { }
}
