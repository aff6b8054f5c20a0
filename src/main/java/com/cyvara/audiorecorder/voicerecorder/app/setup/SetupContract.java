/*
 * Contract between the first-run setup screen and its presenter. The view adds no methods of its
 * own. The presenter takes each recording setting, then a final call that ends the first run.
 */
package com.cyvara.audiorecorder.voicerecorder.app.setup;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;

/** First-run recording settings. */
public interface SetupContract {

    interface View extends Contract.View {
    }

    interface UserActionsListener extends Contract.UserActionsListener<View> {
        void setSettingRecordingFormat(String format);

        void setSettingSampleRate(int rate);

        /**
         * The bitrate is passed as an int, in the same units the chip keys hold.
         */
        void setSettingBitRate(int rate);

        void setSettingChannelCount(int count);

        /** Marks the first run as done; later calls do nothing. */
        void runFirstSetup();
    }
}
