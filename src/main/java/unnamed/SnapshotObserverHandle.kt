/*
 * Implements ObserverHandle so that dispose() removes a snapshot observer from one of two
 * registries, selected by kind. Kind 0 treats the callback as a two-argument function and removes
 * it from h; any other kind treats it as a one-argument function, removes it from i and then calls
 * a(). Both removals hold the lock on c.
 */
package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.a
import androidx.compose.runtime.snapshots.c
import androidx.compose.runtime.snapshots.h
import androidx.compose.runtime.snapshots.i

import kotlin.jvm.internal.Lambda

class SnapshotObserverHandle(
    callback: Lambda<*>,
    val kind: Int
) : ObserverHandle {
    /**
     * Stored as a Function so that dispose() can cast it to the arity its kind requires; a wrong
     * arity fails with ClassCastException.
     */
    val callback: Function<*> = callback

    override fun dispose() {
        when (kind) {
            0 -> {
                val observer = callback as Function2<*, *, *>
                synchronized(c) {
                    // Reassigns h to h minus the observer, rather than changing it in place, while
                    // the lock is held.
                    h = h - observer
                }
            }

            else -> {
                val observer = callback as Function1<*, *>
                synchronized(c) {
                    i = i - observer
                }
                // Only the non-zero kind calls a(), and it does so after the lock on c is
                // released.
                a()
            }
        }
    }
}
