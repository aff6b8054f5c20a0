/*
 * Runs an effect block when its owner's lifecycle reaches resume or start, and runs the block's
 * cleanup on pause or stop, keeping the block's result in a shared reference. Mode 0 pairs resume
 * with pause, and every other mode pairs start with stop. The owner is cast to the matching effect
 * scope on every event, so it must implement that interface or the cast throws.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

class EffectLifecycleObserver(
    private val owner: LifecycleOwner,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val effectBlock: (Any?) -> Any?,
    private val mode: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val scope = owner as LifecycleResumePauseEffectScope
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Each resume replaces the stored result, and the next pause then runs
                        // that result's cleanup.
                        resultRef.element =
                            effectBlock(scope)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        (resultRef.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                    }

                    else -> {}
                }
            }

            else -> {
                val scope = owner as LifecycleStartStopEffectScope
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        resultRef.element =
                            effectBlock(scope)
                    }

                    // Skipped when no start has stored a result yet, since the reference is still
                    // null.
                    Lifecycle.Event.ON_STOP -> {
                        (resultRef.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
                    }

                    else -> {}
                }
            }
        }
    }
}
