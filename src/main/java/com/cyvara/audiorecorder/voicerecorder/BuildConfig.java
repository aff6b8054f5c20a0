package com.cyvara.audiorecorder.voicerecorder;

public final class BuildConfig {
}
