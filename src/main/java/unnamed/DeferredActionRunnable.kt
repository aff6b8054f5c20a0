/*
 * A Runnable that, when run, hands value to one call chosen by actionType: 0 shows a toast, 1
 * calls FacebookSdk.f, any other code ConfigManager.b.
 */
package unnamed

import android.content.Context
import com.cyvara.audiorecorder.voicerecorder.app.ext.showToast
import com.facebook.FacebookSdk
import com.vungle.ads.internal.ConfigManager

class DeferredActionRunnable(
    val context: Context,
    val value: String,
    val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> context.showToast(value)
            1 -> FacebookSdk.f(context, value)
            else -> ConfigManager.b(context, value)
        }
    }
}
