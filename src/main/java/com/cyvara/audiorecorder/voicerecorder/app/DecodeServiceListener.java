/*
 * Decode callbacks with empty defaults; a finished decode falls through to onFinishProcessing, so
 * overriding that one covers both.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

/**
 * Outcome of a DecodeService run, called on a background thread.
 */
public interface DecodeServiceListener {

    default void onDecodingFinished() {
        onFinishProcessing();
    }

    default void onFinishProcessing() {
    }

    default void onError() {
    }
}
