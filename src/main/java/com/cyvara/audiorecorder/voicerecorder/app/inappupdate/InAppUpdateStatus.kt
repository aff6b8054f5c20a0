/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.cyvara.audiorecorder.voicerecorder.app.inappupdate

class InAppUpdateStatus {
    companion object
}
