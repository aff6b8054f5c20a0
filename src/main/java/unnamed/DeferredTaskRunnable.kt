/*
 * Each instance does one job, picked by taskType: type 0 reruns a ComputableLiveData computation,
 * and any other type runs a pause-then-stop check on a ProcessLifecycleOwner. The target's type
 * must match taskType, or the cast in run throws.
 */
package unnamed

import androidx.lifecycle.ComputableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Runs either a ComputableLiveData refresh (type 0) or the delayed pause/stop
 * dispatch of a ProcessLifecycleOwner (any other type).
 */
class DeferredTaskRunnable(
    private val taskTarget: Any, // ComputableLiveData or ProcessLifecycleOwner
    private val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val liveData = taskTarget as ComputableLiveData<*>
                var computed: Boolean
                // The outer loop repeats if c was set again after the inner loop ended but before
                // d was released, because a caller that failed to take d at that moment skipped
                // the work.
                do {
                    computed = false
                    // If we can't acquire the lock, it means computation is in progress
                    if (liveData.d.compareAndSet(false, true)) {
                        var value: Any? = null
                        try {
                            // Each pass clears c; if c is set again while a() runs, the loop
                            // computes again and only the last value is posted.
                            while (liveData.c.compareAndSet(true, false)) {
                                computed = true
                                value = liveData.a()
                            }
                            if (computed) {
                                liveData.b.postValue(value)
                            }
                        } finally {
                            liveData.d.set(false)
                        }
                    }
                } while (computed && liveData.c.get())
            }
            else -> {
                val owner = taskTarget as ProcessLifecycleOwner
                if (owner.c == 0) {
                    owner.d = true
                    owner.h.f(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only when b is zero and d is set, whether d was set just above
                // or earlier.
                if (owner.b == 0 && owner.d) {
                    owner.h.f(Lifecycle.Event.ON_STOP)
                    owner.f = true
                }
            }
        }
    }
}
