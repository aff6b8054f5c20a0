/*
 * Receives copy progress as a percent and one final outcome; isCancelled is polled so the work can
 * stop early.
 */
package com.cyvara.audiorecorder.voicerecorder.util

/**
 * Progress of copying one file or a batch; messages are texts to show.
 */
interface OnCopyListener {
    val isCancelled: Boolean

    fun onProgress(progress: Int)

    fun onSuccess(message: String)

    fun onFailure(message: String)

    fun onCanceled()
}
