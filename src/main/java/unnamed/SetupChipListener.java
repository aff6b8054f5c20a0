/*
 * Turns a chip selection on the setup screen into a presenter setting. The mode fixed at
 * construction names the setting: 0 for recording format, 1 for sample rate, 2 for bit rate and
 * any other value for channel count.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsMapper;
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupActivity;
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupContract;
import com.cyvara.audiorecorder.voicerecorder.app.view.ChipsView;

public final class SetupChipListener implements ChipsView.OnCheckListener {
    public final int mode;
    public final SetupActivity activity;

    public SetupChipListener(SetupActivity setupActivity, int i) {
        this.mode = i;
        this.activity = setupActivity;
    }

    @Override
    public final void onChipChecked(String str) {
        int i = this.mode;
        SetupActivity setupActivity = this.activity;
        switch (i) {
            case 0:
                setupActivity.presenter.setSettingRecordingFormat(str);
                return;
            case 1:
                // SettingsMapper converts the chip key into a numeric value before it reaches the
                // presenter, as it also does for bit rate below.
                setupActivity.presenter.setSettingSampleRate(SettingsMapper.toSampleRate(str));
                return;
            case 2:
                setupActivity.presenter.setSettingBitRate(SettingsMapper.toBitRate(str));
                return;
            default:
                SetupContract.UserActionsListener userActionsListener = setupActivity.presenter;
                // A null key throws NullPointerException here, before equals is reached.
                str.getClass();
                // Only the exact, case-sensitive key "mono" gives 1 channel; every other key, such
                // as "stereo", gives 2.
                userActionsListener.setSettingChannelCount(!str.equals("mono") ? 2 : 1);
                return;
        }
    }
}
