/*
 * Passes each recording setting chosen on the setup screen straight to Prefs without checks. The
 * first run is ended by setting its flag, and only while it is still unset.
 */
package com.cyvara.audiorecorder.voicerecorder.app.setup;

import com.cyvara.audiorecorder.voicerecorder.data.Prefs;

/** Writes the chosen recording settings straight to Prefs. */
public class SetupPresenter implements SetupContract.UserActionsListener {
    private final Prefs prefs;

    public SetupPresenter(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public void setSettingRecordingFormat(String format) {
        prefs.setSettingRecordingFormat(format);
    }

    @Override
    public void setSettingSampleRate(int rate) {
        prefs.setSettingSampleRate(rate);
    }

    @Override
    public void setSettingBitRate(int rate) {
        // The interface name setSettingBitRate maps onto Prefs.setSettingBitrate.
        prefs.setSettingBitrate(rate);
    }

    @Override
    public void setSettingChannelCount(int count) {
        prefs.setSettingChannelCount(count);
    }

    @Override
    public void runFirstSetup() {
        // Checking isFirstRun first means repeated apply taps write the flag only once.
        if (prefs.isFirstRun()) {
            prefs.firstRunExecuted();
        }
    }
}
