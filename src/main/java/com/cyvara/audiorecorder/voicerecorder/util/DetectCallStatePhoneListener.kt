/*
 * Calls the stored OnCallStateChange when the legacy PhoneStateListener reports the phone ringing
 * or off the hook; the idle state and a null listener are ignored.
 */
package com.cyvara.audiorecorder.voicerecorder.util

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import unnamed.MultiCallback

class DetectCallStatePhoneListener(listener: MultiCallback?) : PhoneStateListener(){
    private var listener: CallState.OnCallStateChange? = listener
    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            if (listener != null) {
                listener!!.onChange()
            }
        }
    }
}
