/*
 * Holds the single-method callback fired on a phone call state change.
 */
package com.cyvara.audiorecorder.voicerecorder.util

class CallState {
    interface OnCallStateChange {
        fun onChange()
    }
}
