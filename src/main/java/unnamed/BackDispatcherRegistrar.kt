/*
 * Runnable that defers calling the activity's addObserverForBackInvoker with the given dispatcher
 * until run is invoked.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

class BackDispatcherRegistrar(
    private val activity: ComponentActivity,
    private val dispatcher: OnBackPressedDispatcher,
) : Runnable {

    override fun run() {
        activity.addObserverForBackInvoker(dispatcher)
    }
}
