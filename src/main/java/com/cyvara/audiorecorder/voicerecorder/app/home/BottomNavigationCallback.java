/*
 * One hook with no arguments and no result; implementers decide how to react.
 */
package com.cyvara.audiorecorder.voicerecorder.app.home;

/** Implemented by the host of ToolsFragment, which calls it when the bottom navigation is cleared. */
public interface BottomNavigationCallback {
    void onBottomNavigationCleared();
}
