/*
 * Feeds a coroutine producer with the view's global visible rectangle each time a layout pass
 * moves or resizes the view.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.channels.ProducerScope

class LayoutChangeListener(private val producer: ProducerScope<Rect>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Same bounds as before means nothing is sent.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            val rect = Rect()
            v.getGlobalVisibleRect(rect)
            producer.trySend(rect)
        }
    }
}
