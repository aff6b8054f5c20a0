/*
 * Passes FileUtil's per-file copy callbacks on to an OnCopyListener and adds the stored name to
 * success and failure, so the receiver knows which file finished. A null listener turns every call
 * into a no-op that reports not cancelled.
 */
package com.cyvara.audiorecorder.voicerecorder.util;

/**
 * Adapts FileUtil copy callbacks to OnCopyListener, passing the file name on success and error.
 */
public class CopyFileListener implements FileUtil.FileOnCopyListener {
    private final OnCopyListener listener;
    private final String name;

    public CopyFileListener(OnCopyListener listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    @Override
    public boolean isCancelled() {
        // FileUtil.copy asks this before writing each chunk, so a true here stops the copy partway
        // through the file.
        return listener != null && listener.isCancelled();
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onSuccess(name);
        }
    }

    @Override
    public void onCanceled() {
        if (listener != null) {
            listener.onCanceled();
        }
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onFailure(name);
        }
    }
}
