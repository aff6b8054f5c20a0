/*
 * Declares the view and user-actions interfaces that the voice-to-text activity and presenter
 * implement, on top of the shared Contract types.
 */
package com.cyvara.audiorecorder.voicerecorder.app.voicetotext;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;

public interface VoiceToTextContact {
    interface View extends Contract.View {
        void setPreviousIcon(int icon);

        void setNextIcon(int icon);

        void setText(String text);

        void showEmptyTextError();
    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {

    }
}
