/*
 * Extends the record fragment so it reacts to app-wide events: while its view exists it collects
 * EventApp.events on the main thread. On the collapsible-banner event it shows the banner
 * container, hides the native ad container and loads a collapsible banner into it.
 */
package com.cyvara.audiorecorder.voicerecorder.app.main

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyvara.audiorecorder.voicerecorder.app.ext.EventApp
import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FrgMainRecord : RecordFragment() {
    companion object{

    }
    override fun onViewReady() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed; the
        // immediate dispatcher runs without re-posting when already on main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            EventApp.events.collect {
                when (it.key) {
                    "EVENT_LOAD_BANNER_COLLAPSE" -> {
                        // Nothing happens when adManager or bannerContainer is null, and other
                        // event keys are ignored.
                        if (adManager != null) {
                            bannerContainer?.let { banner ->
                                banner.visibility = View.VISIBLE
                                nativeContainer.visibility = View.GONE
                                adManager!!.initBannerCollapsibleTopInApp(banner)
                            }
                        }

                    }
                }
            }
        }
    }
}
