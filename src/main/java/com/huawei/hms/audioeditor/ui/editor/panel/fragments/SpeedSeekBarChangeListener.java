// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.trackview.TextFormatter;

/** Speech speed: progress p is p/100 times normal; the text shows it as "x1.2". */
public class SpeedSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final AudioTextToSpeechPanelFragment fragment;

    public SpeedSeekBarChangeListener(AudioTextToSpeechPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is stored on the panel first, for both user and code changes.
        AudioTextToSpeechPanelFragment.setSpeed(fragment, progress);
        // Progress 120 gives 1.2, which is shown as "x" followed by DigitalLocal.format(1.2).
        double times = progress / 100.0;
        AudioTextToSpeechPanelFragment.getSpeedValueText(fragment)
            .setText(TextFormatter.newBuilder("x").append(DigitalLocal.format(times)).toString());
        // The plural form is chosen from the whole part only. Both 1.2 and 1.9 pick quantity 1,
        // and 0.5 picks 0.
        seekBar.setContentDescription(fragment.getResources().getQuantityString(R.plurals.show_times,
            (int) times, DigitalLocal.format(times)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
