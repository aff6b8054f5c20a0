/*
 * Implements the popup ad callbacks with empty reload and open handlers; closing throws
 * NullPointerException.
 */
package com.cyvara.audiorecorder.voicerecorder.app.ext

import com.core.adslib.sdk.OnAdsPopupListener

class CacheFanAdPopupListener() : OnAdsPopupListener {
    override fun onReloadPopupAds() {

    }

    override fun onAdOpened() {
    }

    override fun onAdsClose() {
        throw NullPointerException()
    }

}
