package com.cyvara.audiorecorder.voicerecorder.util

import android.content.Context
import android.content.SharedPreferences
import com.cyvara.audiorecorder.voicerecorder.ARApplication

object SharePref {
    /**
     * Set when the object is first accessed, so ARApplication.application must already exist by
     * then.
     */
    val prefs: SharedPreferences = ARApplication.application.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /** The same preferences under the name other callers use. */
    val sharePref: SharedPreferences get() = prefs
}
