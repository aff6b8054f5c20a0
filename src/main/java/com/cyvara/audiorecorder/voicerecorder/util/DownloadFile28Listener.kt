/*
 * Adapts FileUtil copy callbacks for one download to an optional OnCopyListener, turning success
 * and failure into localized messages that include the file name. Progress, the cancellation check
 * and cancel pass straight through, and with no listener isCancelled reports false so the copy
 * carries on.
 */
package com.cyvara.audiorecorder.voicerecorder.util

import android.content.Context
import com.cyvara.audiorecorder.voicerecorder.R

class DownloadFile28Listener(
    listener: DownloadFilesCopyListener?,
    private val context: Context,
    private val fileName: String
) : FileUtil.FileOnCopyListener {
    private val listener: OnCopyListener?

    init {
        this.listener = listener
    }

    override fun isCancelled(): Boolean {
        return listener?.isCancelled ?: false
    }

    override fun onProgress(progress: Int) {
        listener?.onProgress(progress)
    }

    override fun onSuccess() {
        listener?.onSuccess(context.resources.getString(R.string.download_success_message, fileName))
    }

    override fun onCanceled() {
        listener?.onCanceled()
    }

    override fun onError() {
        listener?.onFailure(context.resources.getString(R.string.download_failure_message, fileName))
    }
}
