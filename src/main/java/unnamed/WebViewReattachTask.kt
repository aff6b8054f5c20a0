package unnamed

import android.widget.RelativeLayout
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

/**
 * Mode 0 moves the wrapped web view back into the activity's container;
 * any other mode finishes the activity.
 */
class WebViewReattachTask(
    private val activity: TestSuiteActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Skips the swap when c already has a parent, because Android throws
                // IllegalStateException when adding a view that already has one.
                if (activity.mWebViewWrapper.c.parent == null) {
                    activity.mContainer.removeView(activity.mWebViewWrapper.b_3)
                    activity.mContainer.addView(activity.mWebViewWrapper.c, RelativeLayout.LayoutParams(-1, -1))
                    activity.mWebViewWrapper.a()
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
