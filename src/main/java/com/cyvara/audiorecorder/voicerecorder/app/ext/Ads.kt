package com.cyvara.audiorecorder.voicerecorder.app.ext

import com.core.adslib.sdk.AdManager

/**
 * Shows the popup ad of this manager, then runs onDone once it closes; with no manager onDone
 * runs at once.
 */
fun AdManager?.showInterAdmobWithCount(onDone: () -> Unit) {
    if (this == null) onDone() else showPopupHome(AdPopupListener(this, onDone))
}
