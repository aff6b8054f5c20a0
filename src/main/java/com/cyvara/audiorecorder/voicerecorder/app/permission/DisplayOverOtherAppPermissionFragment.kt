/*
 * This permission-flow page has one click handler and no other logic. It posts a named event and
 * leaves every further step to whoever listens for that name.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.ext.Event
import com.cyvara.audiorecorder.voicerecorder.app.ext.EventApp

/**
 * Overlay-permission step: its button asks PermissionActivity (through EventApp) to open the
 * system overlay setting.
 */
class DisplayOverOtherAppPermissionFragment : Fragment(R.layout.fragment_display_over_app) {

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.btn_overlay_allow).setOnClickListener {
            // The event name must match the listener's string exactly; nothing here checks that it
            // does.
            EventApp.sendEvent(Event("EVENT_ASK_OVERLAY_PERMISSION"))
        }
    }
}
