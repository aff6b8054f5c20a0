/*
 * Reacts to phone-state changes and the Calldorado search intent by building an
 * AfterCallCustomView. It hands the view, or null, to application.j depending on a stored boolean.
 */
package com.cyvara.audiorecorder.voicerecorder.calldorado

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.calldorado.CalldoradoApplication
import com.calldorado.configs.Configs

class CustomVoiceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context == null || intent == null)
            return
        // When the action is null, both equals calls return false, so the broadcast is ignored.
        if (intent.action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED, ignoreCase = false) ||
            intent.action.equals("com.calldorado.android.intent.SEARCH", ignoreCase = false)
        ) {
            // The view is built for every matching broadcast, even when the setting is off and it
            // is discarded.
            val afterCallCustomView = AfterCallCustomView(context)
            val application = CalldoradoApplication.r(context)
            val configs: Configs = application.a
            // The custom after-call view is only registered while the stored setting allows it
            val enabled = synchronized(configs.b) {
                configs.a.getSharedPreferences("cdo_config_stats", 0).getBoolean("nativeActionString", true)
            }
            if (enabled) {
                application.j = afterCallCustomView
            } else {
                application.j = null
            }
        }
    }
}
