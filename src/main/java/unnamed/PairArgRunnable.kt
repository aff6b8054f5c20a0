/*
 * Turns one decode pass into a stream of point callbacks that report progress. The decoding runs
 * synchronously on the calling thread inside run, through ArgRoutingRunnable. Decoded amplitudes
 * are forwarded one by one, followed by a single end marker, or a single failure marker on error.
 */
package unnamed

import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecodingListener

/**
 * Waveform job for DecodeService: decodes the file at [path] through ArgRoutingRunnable [kind]
 * (5) and streams the points to [onPoint] as (index, amplitude, fraction done, 0f), then
 * (-1, point count, 1f, 0f) at the end or (-2, 0, 0f, 0f) on failure.
 */
class PairArgRunnable(
    private val kind: Int,
    private val path: String?,
    private val onPoint: (Int, Int, Float, Float) -> Unit
) : Runnable {
    override fun run() {
        ArgRoutingRunnable(kind, path, object : AudioDecodingListener {
            override fun onFinishProcessing(data: IntArray, durationUs: Long) {
                // The fraction is (i + 1) / size, so with 4 points it runs 0.25, 0.5, 0.75, 1.0.
                // Empty data sends no points, only the end marker with a count of 0.
                data.forEachIndexed { i, amp -> onPoint(i, amp, (i + 1f) / data.size, 0f) }
                onPoint(-1, data.size, 1f, 0f)
            }

            override fun onError(e: Exception) = onPoint(-2, 0, 0f, 0f)
        }).run()
    }
}
