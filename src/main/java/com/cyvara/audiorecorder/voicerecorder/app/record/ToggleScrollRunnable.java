/*
 * Posted by ToggleExpandListener when the section is collapsed, so it runs on the UI thread after
 * the current click. It scrolls to the bottom and stores the expand-less icon in the fragment's
 * shared toggleIcon.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.R;

class ToggleScrollRunnable implements Runnable {
    public final ToggleExpandListener listener;

    public ToggleScrollRunnable(ToggleExpandListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Scroll to the bottom of the ScrollView
        listener.fragment.scrollView.fullScroll(View.FOCUS_DOWN);
        // Storing the icon lets the later collapse tap redraw the same drawable.
        listener.fragment.toggleIcon = listener.fragment.getResources().getDrawable(R.drawable.ic_expand_less);
        listener.fragment.toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, listener.fragment.toggleIcon, null);
    }
}
