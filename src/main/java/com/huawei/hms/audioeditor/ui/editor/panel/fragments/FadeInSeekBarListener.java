package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

/**
 * Seek bar steps are tenths of a second. Seconds are stored first because the milliseconds, the
 * label and both descriptions are all derived from them. fromUser is ignored, so programmatic
 * progress changes update everything too.
 */
class FadeInSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioFadeInOutPanelFragment fragment;

    public FadeInSeekBarListener(AudioFadeInOutPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 25 gives 2.5 s and 2500 ms. The millisecond cast truncates.
        AudioFadeInOutPanelFragment.setFadeInSeconds(this.fragment, (float) (progress / 10.0));
        AudioFadeInOutPanelFragment audioFadeInOutPanelFragment = this.fragment;
        AudioFadeInOutPanelFragment.setFadeInMillis(audioFadeInOutPanelFragment, (int) (AudioFadeInOutPanelFragment.getFadeInSeconds(audioFadeInOutPanelFragment) * 1000.0f));
        AudioFadeInOutPanelFragment.getFadeInTimeText(this.fragment).setText(DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInSeconds(this.fragment)) + "s");
        // The plural quantity uses the truncated whole seconds, so 2.5 s picks quantity 2 and 0.5
        // s picks quantity 0.
        AudioFadeInOutPanelFragment.getFadeInTimeText(this.fragment).setContentDescription(AudioFadeInOutPanelFragment.getFadeInContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeInSeconds(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInSeconds(this.fragment))));
        AudioFadeInOutPanelFragment.getFadeInSeekBar(this.fragment).setContentDescription(String.format(AudioFadeInOutPanelFragment.getFadeInTitleContext(this.fragment).getResources().getString(R.string.fade_in_speak), AudioFadeInOutPanelFragment.getFadeInSpeakContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeInSeconds(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInSeconds(this.fragment)))));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
