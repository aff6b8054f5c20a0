/*
 * Forwards a click on a language row to the adapter's language callback, using whatever language
 * the holder currently has selected.
 */
package com.cyvara.audiorecorder.voicerecorder.onboarding

import android.view.View

class LangAdsClickListener (
    val holder: LangAdsAdapter.LangAdsHolder,
    val adapter: LangAdsAdapter
): View.OnClickListener {
    override fun onClick(view: View?) {
        val language = holder.selectedLanguage ?: return
        adapter.onLanguageClickListener?.invoke(language)
    }

}
