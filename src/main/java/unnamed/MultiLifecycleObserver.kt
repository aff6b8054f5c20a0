/*
 * Reacts to lifecycle events in one of two modes picked by kind, casting target and payload to
 * suit, so a type mismatch throws ClassCastException. Kind 0 drops a menu provider on destroy,
 * while other kinds tie a job and a dispatch queue to the owner's state.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

class MultiLifecycleObserver(private val kind: Int, private val target: Any, private val payload: Any) : LifecycleEventObserver{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(kind){
            0 -> {
                val target = this.target as MenuHostHelper
                val payload = this.payload as MenuProvider
                if (event == Lifecycle.Event.ON_DESTROY) {
                    target.removeMenuProvider(payload)
                }
            }
            else -> {
                val target = this.target as LifecycleController
                val payload = this.payload as Job
                // Once destroyed, the job is cancelled before the controller finishes.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    payload.cancel(null)
                    target.finish()
                } else {
                    // Pause the dispatcher below the minimum state, resume it otherwise
                    val queue = target.dispatchQueue
                    // For example, if minState is STARTED, CREATED pauses the queue and RESUMED
                    // resumes it.
                    if (source.lifecycle.currentState < target.minState) {
                        queue.paused = true
                    } else if (queue.paused) {
                        // Resuming drains whatever was queued while paused, and check throws
                        // IllegalStateException on a finished queue.
                        check(!queue.finished) { "Cannot resume a finished dispatcher" }
                        queue.paused = false
                        queue.drainQueue()
                    }
                }
            }
        }
    }
}
