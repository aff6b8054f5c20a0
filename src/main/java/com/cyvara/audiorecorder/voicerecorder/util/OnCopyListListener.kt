/*
 * Marks a copy listener for batches of files, adding no members.
 */
package com.cyvara.audiorecorder.voicerecorder.util

interface OnCopyListListener : OnCopyListener
