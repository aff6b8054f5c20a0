/*
 * Runs a named worker thread with its own Looper and executes posted runnables on it in order.
 * post and clear block on readyLatch until the thread has created its handler.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public class BackgroundQueue extends Thread {
    public volatile Handler handler = null;
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    public BackgroundQueue(String name) {
        setName(name);
        start();
    }

    @Override
    public final void run() {
        Looper.prepare();
        // The handler ignores messages; only posted runnables do any work.
        handler = new Handler() {
            @Override
            public final void handleMessage(Message msg) {
            }
        };
        readyLatch.countDown();
        Looper.loop();
    }

    public final void clear() {
        try {
            // If this wait is interrupted, the error is logged and the pending work is not
            // removed.
            readyLatch.await();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public final void quitLooper() {
        // Reads handler without waiting on readyLatch, so the thread must already have created it.
        handler.getLooper().quit();
    }

    public final void post(Runnable r) {
        try {
            // If this wait is interrupted, the error is logged and the runnable is dropped.
            readyLatch.await();
            handler.post(r);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public final void postRunnable(Runnable r) {
        post(r);
    }

    public final void c(Runnable r) {
        post(r);
    }
}
