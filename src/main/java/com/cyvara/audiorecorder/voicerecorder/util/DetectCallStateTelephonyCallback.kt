/*
 * Calls the stored OnCallStateChange when the system reports a ringing or off-hook call, through
 * the TelephonyCallback API that exists only from Android 12 (API level S); the idle state is
 * ignored, as is a null listener.
 */
package com.cyvara.audiorecorder.voicerecorder.util

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import unnamed.MultiCallback

@Suppress("NAME_SHADOWING")
@RequiresApi(Build.VERSION_CODES.S)
class DetectCallStateTelephonyCallback(listener: MultiCallback?) : TelephonyCallback(), TelephonyCallback.CallStateListener{
    private var listener: CallState.OnCallStateChange? = listener


    override fun onCallStateChanged(state: Int) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            if (listener != null) {
                listener!!.onChange()
            }
        }
    }
}
