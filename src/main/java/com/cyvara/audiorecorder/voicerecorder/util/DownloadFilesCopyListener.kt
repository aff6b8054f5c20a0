/*
 * Merges the copy callbacks of several files into one progress figure and one final message for an
 * OnCopyListListener. Progress and the completed and failed counters live in Ref holders, so
 * listeners built with the same holders add to the same totals. Each result bumps its counter, and
 * only when both counters together reach files.size is a single summary sent.
 */
package com.cyvara.audiorecorder.voicerecorder.util

import android.content.Context
import com.cyvara.audiorecorder.voicerecorder.R
import java.io.File
import kotlin.jvm.internal.Ref

class DownloadFilesCopyListener(
    private val listener: OnCopyListListener?,
    private val baseProgress: Ref.IntRef,
    private val fileWeight: Float,
    private val totalWeight: Ref.FloatRef,
    private val completedCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val files: List<File?>,
    private val context: Context
) : OnCopyListener {
    override val isCancelled: Boolean
        get() = listener?.isCancelled ?: false

    override fun onProgress(progress: Int) {
        // Each file owns a share of 0 to 100 equal to fileWeight / totalWeight, added to the
        // progress of finished files; e.g. base 50, weight 2 of 4 and file progress 40 give 50 +
        // 40 * 2 / 4 = 70.
        val totalProgress =
            baseProgress.element + (progress * fileWeight / totalWeight.element)
        listener?.onProgress(totalProgress.toInt())
    }

    override fun onSuccess(message: String) {
        // The finished file's whole share moves into the base, truncated to an int; weight 2 of 4
        // adds 50.
        completedCount.element++
        baseProgress.element += (fileWeight * 100 / totalWeight.element).toInt()

        if (completedCount.element + failedCount.element == files.size) {
            when {
                // A lone file keeps its own message; with several, all succeeding gives a plural
                // count and a mix reports both counts.
                files.size == 1 -> listener?.onSuccess(message)
                completedCount.element == files.size -> listener?.onSuccess(
                    context.resources.getQuantityString(
                        R.plurals.downloads_successful,
                        completedCount.element,
                        completedCount.element
                    )
                )

                failedCount.element == files.size -> listener?.onSuccess(
                    context.resources.getQuantityString(
                        R.plurals.downloads_failed,
                        failedCount.element,
                        failedCount.element
                    )
                )

                completedCount.element > 0 && failedCount.element > 0 ->
                    listener?.onSuccess(
                        context.getString(
                            R.string.count_fail_partial_success,
                            completedCount.element,
                            failedCount.element
                        )
                    )

                else -> listener?.onSuccess(message)
            }
        }
    }

    /**
     * The mixed case is tested before the all-failed one; both go out through onSuccess, and only
     * a single-file batch reaches onFailure.
     */
    override fun onFailure(message: String) {
        failedCount.element++

        if (failedCount.element + completedCount.element == files.size) {
            when {
                files.size == 1 -> listener?.onFailure(message)
                completedCount.element > 0 && failedCount.element > 0 -> listener?.onSuccess(
                    context.getString(
                        R.string.count_fail_partial_success,
                        completedCount.element, failedCount.element
                    )
                )

                failedCount.element == files.size -> listener?.onSuccess(
                    context.resources.getQuantityString(
                        R.plurals.downloads_failed,
                        failedCount.element,
                        failedCount.element
                    )
                )
            }
        }
    }

    override fun onCanceled() {
        listener?.onCanceled()
    }
}
