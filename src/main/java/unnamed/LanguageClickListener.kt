/*
 * Click listener for a language fragment. Every clickType, whether 0, 1, 2 or any other value,
 * leads to the same goNext call, so the type never changes what a click does.
 */
package unnamed

import android.view.View
import com.cyvara.audiorecorder.voicerecorder.onboarding.FrgLanguage

class LanguageClickListener(
    private val languageFragment: FrgLanguage,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val DEFAULT_POSITION = FrgLanguage.DEFAULT_POSITION
                languageFragment.goNext()
            }
            1 -> {
                val DEFAULT_POSITION = FrgLanguage.DEFAULT_POSITION
                languageFragment.goNext()
            }
            2 -> {
                val DEFAULT_POSITION = FrgLanguage.DEFAULT_POSITION
                languageFragment.goNext()
            }
            else -> {
                val DEFAULT_POSITION = FrgLanguage.DEFAULT_POSITION
                languageFragment.goNext()
            }
        }
    }
}
