/*
 * Keeps the fade-in settings of the fade panel in step with its seek bar. Each progress change is
 * turned into seconds and milliseconds stored on the fragment, then shown as a seconds label along
 * with spoken descriptions for the label and the bar.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class FadeInSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioFadeInOutPanelFragment fragment;

    public FadeInSeekBarListener(AudioFadeInOutPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress counts tenths of a second, so progress 25 gives 2.5 seconds; fromUser is not
        // checked, so programmatic changes update everything too.
        AudioFadeInOutPanelFragment.setFadeInPosition(this.fragment, (float) (progress / 10.0));
        AudioFadeInOutPanelFragment audioFadeInOutPanelFragment = this.fragment;
        // The stored value is in milliseconds: 2.5 seconds times 1000 gives 2500.
        AudioFadeInOutPanelFragment.setFadeInValue(audioFadeInOutPanelFragment, (int) (AudioFadeInOutPanelFragment.getFadeInPosition(audioFadeInOutPanelFragment) * 1000.0f));
        AudioFadeInOutPanelFragment.getFadeInValueText(this.fragment).setText(DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInPosition(this.fragment)) + "s");
        // The plural quantity is the seconds value truncated to int, so 2.5 seconds selects the
        // plural form for 2 while the spoken text still reads 2.5.
        AudioFadeInOutPanelFragment.getFadeInValueText(this.fragment).setContentDescription(AudioFadeInOutPanelFragment.contextOf(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeInPosition(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInPosition(this.fragment))));
        // The bar's description fills the fade_in_speak format with the same plural phrase as the
        // label, so both announce the same duration.
        AudioFadeInOutPanelFragment.getFadeInSeekBar(this.fragment).setContentDescription(String.format(AudioFadeInOutPanelFragment.obtainContext(this.fragment).getResources().getString(R.string.fade_in_speak), AudioFadeInOutPanelFragment.fetchContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeInPosition(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeInPosition(this.fragment)))));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
