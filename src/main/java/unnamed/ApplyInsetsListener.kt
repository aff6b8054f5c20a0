/*
 * Listens for window insets on the language screen and stores the status-bar top inset, in pixels,
 * in the activity's LangActVM. The screen reads selectionState to place its toolbar below the
 * status bar. This listener only writes the value; using it is left to the model's observers.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.cyvara.audiorecorder.voicerecorder.onboarding.LangActVM
import com.cyvara.audiorecorder.voicerecorder.onboarding.LanguageAdsAct

/** Hands the status-bar height to the language screen, which sets it as its toolbar margin. */
class ApplyInsetsListener(val activity: LanguageAdsAct) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Looks the model up through the activity on every inset pass. The provider returns the
        // same instance for the activity, so every pass updates one shared value.
        ViewModelProvider(activity)[LangActVM::class.java].selectionState.value =
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // Returns the insets unconsumed, so child views still receive them.
        return insets
    }
}
