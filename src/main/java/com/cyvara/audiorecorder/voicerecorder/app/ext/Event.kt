/*
 * Pairs an event key with an optional payload that defaults to null.
 */
package com.cyvara.audiorecorder.voicerecorder.app.ext

data class Event(val key: String , val data: Any? =null)
