/*
 * Appends the text of each argument followed by " | " to a builder; an empty call does nothing.
 */
package com.cyvara.audiorecorder.voicerecorder.util

object LogUtils {

    fun log(vararg message: Any) {
        if (message.isNotEmpty()) {
            val sb = StringBuilder()
            for (msg in message) {
                sb.append(msg.toString()).append(" | ")
            }
            sb.toString()
        }
    }
}
