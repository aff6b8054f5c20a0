/*
 * Keeps the fade-out settings of the fade panel in step with its seek bar. Each progress change
 * becomes a seconds position and a millisecond value on the fragment, and then a seconds label
 * plus spoken descriptions for the label and the bar.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class FadeOutSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioFadeInOutPanelFragment fragment;

    public FadeOutSeekBarListener(AudioFadeInOutPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar works in tenths of a second, so progress 15 becomes 1.5 seconds; the handler
        // also runs for changes not made by the user.
        AudioFadeInOutPanelFragment.setFadeOutPosition(this.fragment, (float) (progress / 10.0));
        AudioFadeInOutPanelFragment audioFadeInOutPanelFragment = this.fragment;
        // The value is stored in milliseconds: 1.5 seconds times 1000 gives 1500.
        AudioFadeInOutPanelFragment.setFadeOutValue(audioFadeInOutPanelFragment, (int) (AudioFadeInOutPanelFragment.getFadeOutPosition(audioFadeInOutPanelFragment) * 1000.0f));
        AudioFadeInOutPanelFragment.getFadeOutValueText(this.fragment).setText(DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeOutPosition(this.fragment)) + "s");
        // The plural form is chosen from the truncated whole seconds, 1 for 1.5 seconds, while the
        // formatted number keeps the decimal.
        AudioFadeInOutPanelFragment.getFadeOutValueText(this.fragment).setContentDescription(AudioFadeInOutPanelFragment.provideContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeOutPosition(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeOutPosition(this.fragment))));
        // The seek bar description wraps that same plural phrase in the fade_out_speak format, so
        // the label and the bar announce one duration.
        AudioFadeInOutPanelFragment.getFadeOutSeekBar(this.fragment).setContentDescription(String.format(AudioFadeInOutPanelFragment.resolveContext(this.fragment).getResources().getString(R.string.fade_out_speak), AudioFadeInOutPanelFragment.accessContext(this.fragment).getResources().getQuantityString(R.plurals.seconds_talkback, (int) AudioFadeInOutPanelFragment.getFadeOutPosition(this.fragment), DigitalLocal.format(AudioFadeInOutPanelFragment.getFadeOutPosition(this.fragment)))));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
