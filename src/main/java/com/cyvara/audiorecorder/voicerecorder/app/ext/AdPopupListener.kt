/*
 * Adapts the ad library's popup callbacks to one close callback; opening does nothing, and reload
 * requests are ignored because the reload flag is fixed at false.
 */
package com.cyvara.audiorecorder.voicerecorder.app.ext

import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.OnAdsPopupListener

class AdPopupListener(
    private val adManager: AdManager,
    private val onCloseCallback: () -> Unit
) : OnAdsPopupListener {

    private val reloadOnPopup = false

    override fun onReloadPopupAds() {
        if (reloadOnPopup) {
            adManager.reloadAds()
        }
    }

    override fun onAdOpened() {
    }

    override fun onAdsClose() {
        onCloseCallback()
    }
}
