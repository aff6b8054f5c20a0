/*
 * Click listener for the settings screen's info buttons. It opens, through AndroidUtils.openLink,
 * the link kept in one string resource chosen by kind: format for 0, sample rate for 1, bitrate
 * for 2 and channels for any other value.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsActivity;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

public final  class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public final int kind;

    public SettingsClickListener(SettingsActivity settingsActivity, int mKind) {
        kind = mKind;
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> AndroidUtils.openLink(activity, R.string.info_format);
            case 1 -> AndroidUtils.openLink(activity, R.string.info_sample_rate);
            case 2 -> AndroidUtils.openLink(activity, R.string.info_bitrate);
            default -> AndroidUtils.openLink(activity, R.string.info_channels);
        }
    }
}
