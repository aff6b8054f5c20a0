/*
 * Defines the shared playback contract. PlayerCallback events are chained defaults, so a listener
 * overrides whichever name it uses: onStartPlay reaches onPlaying, onPausePlay goes through
 * onPaused to onPlayPaused, onStopPlay goes through onStopped to onPlayStopped and
 * onPlayCompleted, and a goes through onError to onPlayError. Overriding a middle link cuts off
 * the methods below it unless it calls the interface default.
 */
package com.cyvara.audiorecorder.voicerecorder.audio.player;

import com.cyvara.audiorecorder.voicerecorder.exception.AppException;

/**
 * One shared Player with any number of PlayerCallbacks. Positions are in milliseconds.
 */
public interface PlayerContractNew {

    /**
     * Events arrive on the main thread. Screens name them differently, so every method is a
     * default: the first form of each event calls the others.
     */
    interface PlayerCallback {

        default void onStartPlay() {
            onPlaying();
        }

        default void onPlaying() {
        }

        default void onPausePlay() {
            onPaused();
        }

        default void onPaused() {
            onPlayPaused();
        }

        default void onPlayPaused() {
        }

        default void onStopPlay() {
            onStopped();
        }

        /**
         * A stop is reported as both stopped and completed, so a listener of onPlayCompleted also
         * hears about an explicit stop.
         */
        default void onStopped() {
            onPlayStopped();
            onPlayCompleted();
        }

        default void onPlayStopped() {
        }

        default void onPlayCompleted() {
        }

        /**
         * onPlayProgress, onPlaySecond and onSeek do not chain.
         */
        default void onPlayProgress(long mills) {
        }

        default void onPlaySecond(long mills) {
        }

        default void onSeek(long mills) {
        }

        default void a(AppException e) {
            onError(e);
        }

        default void onError(AppException e) {
            onPlayError(e);
        }

        default void onPlayError(AppException e) {
        }
    }

    interface Player {

        void addPlayerCallback(PlayerCallback callback);

        /**
         * Both aliases add rather than replace, so earlier callbacks stay registered.
         */
        default void setPlayerCallback(PlayerCallback callback) {
            addPlayerCallback(callback);
        }

        default void setCallback(PlayerCallback callback) {
            addPlayerCallback(callback);
        }

        boolean removePlayerCallback(PlayerCallback callback);

        /**
         * Starts the file, or resumes it when that file is paused.
         */
        void play(String path);

        void pause();

        void resume();

        void stop();

        /**
         * While stopped the position is kept for the next play.
         */
        void seek(long mills);

        void setSpeed(float speed);

        float getSpeed();

        /**
         * Applies the speed set with setSpeed to the running playback.
         */
        void applySpeed();

        boolean isPlaying();

        boolean isPaused();

        long getPlayPosition();

        /**
         * Both aliases return getPlayPosition, so the pause position and the play position are the
         * same value.
         */
        default long getPosition() {
            return getPlayPosition();
        }

        default long getPausePosition() {
            return getPlayPosition();
        }
    }
}
