/*
 * Runs one of three actions chosen by index and forwards target and the three parameters to it.
 * Indices 0 and 1 hand them to static helpers, and any other index expects a waveform view and an
 * IntArray.
 */
package unnamed

import com.applovin.impl.q1
import com.applovin.impl.wq
import com.cyvara.audiorecorder.voicerecorder.app.view.WaveformViewNew
import java.io.Serializable

class DeferredTask(
    val target: Any,
    val param1: Serializable,
    val param2: Long,
    val param3: Long,
    val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            0 -> q1.a_2.e(
                target as q1.a_2,
                param1 as String?,
                param2,
                param3
            )

            1 -> wq.a_2.a(
                target as wq.a_2,
                param1 as String?,
                param2,
                param3
            )

            else -> {
                // The gains, cached size and duration are set first, and then the frame data is
                // updated. Layout is requested last so that the view is measured again with the
                // new data.
                val target = target as WaveformViewNew
                val param1 = param1 as IntArray
                target.frameGains = param1
                target.cachedWidth = target.getWidth()
                target.cachedHeight = target.getHeight()
                target.duration = param2
                target.updateFrameData(param1, param3, param2)
                target.requestLayout()
            }
        }
    }
}
