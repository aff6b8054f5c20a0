/*
 * Callback the introduce dialog invokes when its action text is tapped.
 */
package com.cyvara.audiorecorder.voicerecorder;

public interface IntroduceDialogListener {
    public void onConfirm();
}
