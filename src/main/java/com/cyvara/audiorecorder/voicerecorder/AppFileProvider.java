/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.cyvara.audiorecorder.voicerecorder;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
