/*
 * Declares an empty singleton object with no members.
 */
package com.cyvara.audiorecorder.voicerecorder.util

object DialogUtils
