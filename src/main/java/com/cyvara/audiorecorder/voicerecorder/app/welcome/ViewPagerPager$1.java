/*
 * A Runnable whose run method throws a NullPointerException when invoked.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

class ViewPagerPager$1 implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
