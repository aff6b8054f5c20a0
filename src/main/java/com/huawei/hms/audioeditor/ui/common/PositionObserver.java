/*
 * Copies each Long time the observer receives into the fragment's currentTime, storing the value
 * -1 as 0. Comparing the boxed value with -1 unboxes it, so a null time would throw.
 */
package com.huawei.hms.audioeditor.ui.common;

import androidx.lifecycle.Observer;

@SuppressWarnings("rawtypes")
class PositionObserver implements Observer {
    final BaseFragment fragment;

    /**
     * The constructor
     */
    public PositionObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        Long time = (Long) t;
        if (time == -1) {
            time = 0L;
        }
        fragment.currentTime = time;
    }
}
