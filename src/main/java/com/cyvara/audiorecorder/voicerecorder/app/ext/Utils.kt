/*
 * Shows short toasts, skipping activities that are finishing or destroyed, and moves calls from
 * other threads onto the main looper first.
 */
package com.cyvara.audiorecorder.voicerecorder.app.ext

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

internal fun Context.showToast(message: String) {
    if (this@showToast is Activity && (this@showToast.isFinishing || this@showToast.isDestroyed))
        return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

internal fun Context.showToastOnMainThread(string: String) {
    try {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(string)
        } else {
            // Posted work runs later, so an exception it throws escapes the surrounding try.
            Handler(Looper.getMainLooper()).post { showToast(string) }
        }
    } catch (ignore: Exception) { }
}
