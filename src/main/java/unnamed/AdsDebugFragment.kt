/*
 * Shows an ads debug screen built with Compose inside a view-based fragment. onAttach fills both
 * lateinit fields, and n0 then puts the screen into the ComposeView of the layout that s0 names.
 * The screen's view model gets its factory with the settings repository and two callbacks. Each
 * callback checks the application's x on every tap: while x is null it shows a toast, and
 * otherwise it opens one of the two AppLovin debuggers.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calldorado.CalldoradoApplication
import com.calldorado.ui.debug_dialog_items.debug_fragments.h78

class AdsDebugFragment : h78() {

    /**
     * Assigned only in onAttach, so reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsDebugRepository: DebugAdSettings
    lateinit var calldoradoApplication: CalldoradoApplication

    override fun q0() {
    }

    override fun p0(layout: View) {
    }

    override fun s0(): Int {
        return R.layout.calldorado_ads_debug_layout
    }

    override fun m0(): String {
        return "AdsSdk"
    }

    /**
     * Returns the same view it receives. If the layout lacks composeView, the platform-typed
     * lookup fails with a NullPointerException on the next line.
     */
    override fun n0(view: View): View {
        val composeView = view.findViewById<ComposeView>(R.id.composeView)
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the UI
        // does not outlive its view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MaterialTheme {
                AdsDebugScreen(
                    viewModel = viewModel(
                        factory = AdsDebugViewModelFactory(
                            repository = adsDebugRepository,
                            onOpenApplovinDebug = {
                                if (calldoradoApplication.x == null) {
                                    Toast.makeText(
                                        context,
                                        "Please make a call first in order to start the ads sdk",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    calldoradoApplication.x.showApplovinMediationDebugger()
                                }
                            },
                            onOpenApplovinCreativeDebug = {
                                if (calldoradoApplication.x == null) {
                                    Toast.makeText(
                                        context,
                                        "Please make a call first in order to start the ads sdk",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    calldoradoApplication.x.showApplovinCreativeDebugger()
                                }
                            }
                        )
                    )
                )
            }
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created from the attaching context; n0's screen and callbacks depend on these being set
        // first.
        adsDebugRepository = DebugAdSettings(context)
        calldoradoApplication = CalldoradoApplication.r(context)
    }
}
