/*
 * Adapts FileUtil copy callbacks to an optional OnCopyListener and attaches this path to success
 * and failure; with no listener every call does nothing and the copy is never reported as
 * cancelled.
 */
package com.cyvara.audiorecorder.voicerecorder.util

class CopyFileToDirListener(private val listener: OnCopyListener?, private val path: String) : FileUtil.FileOnCopyListener {
    override fun isCancelled(): Boolean {
        return if (listener != null) {
            listener.isCancelled
        } else false
    }

    override fun onProgress(progress: Int) {
        listener?.onProgress(progress)
    }

    override fun onSuccess() {
        listener?.onSuccess(path)
    }

    override fun onCanceled() {
        listener?.onCanceled()
    }

    override fun onError() {
        listener?.onFailure(path)
    }
}
