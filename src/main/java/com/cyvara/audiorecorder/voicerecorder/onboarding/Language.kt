/*
 * Pairs a display name with a mutable selection flag.
 */
package com.cyvara.audiorecorder.voicerecorder.onboarding

data class Language(
    val langName: String,
    var isSelected: Boolean
)
