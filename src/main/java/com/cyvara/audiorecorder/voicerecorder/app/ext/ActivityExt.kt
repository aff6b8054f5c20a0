/*
 * Checks that every listed permission is granted to the activity, returning false at the first
 * denied one; an empty list gives true.
 */
package com.cyvara.audiorecorder.voicerecorder.app.ext

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hasPermissions(vararg permission: String): Boolean {
    for (p in permission) if (ContextCompat.checkSelfPermission(
            this,
            p
        ) != PackageManager.PERMISSION_GRANTED
    ) return false
    return true
}
