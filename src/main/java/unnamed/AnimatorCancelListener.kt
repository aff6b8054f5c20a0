/*
 * Ends the animator at once when the cancellation signal fires, jumping it to its final values,
 * and logs the operation under FragmentManager when verbose logging is on.
 */
package unnamed

import android.animation.Animator
import android.util.Log
import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController

class AnimatorCancelListener(
    val animator: Animator,
    val operation: SpecialEffectsController.Operation
) : CancellationSignal.OnCancelListener {

    override fun onCancel() {
        animator.end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }
}
