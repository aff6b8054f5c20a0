// Click on one chip of a ChipsView: checks it (single selection unchecks the others) and reports its value.
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.content.Context;
import android.view.View;

/**
 * One instance per chip. It looks its chip up by value on each click instead of keeping a
 * position.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final ChipsView chipsView;
    public final String value;
    public final int color;
    public final String text;
    public final Context context;

    public ChipClickListener(ChipsView chipsView, String value, int color, String text, Context context) {
        this.chipsView = chipsView;
        this.value = value;
        this.color = color;
        this.text = text;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int position = chipsView.indexOfChip(value);
        // Clicks are ignored while the view is disabled or when the value is no longer among the
        // chips.
        if (!chipsView.isEnabled() || position < 0) return;
        ChipsView.Chip chip = chipsView.chips.get(position);
        if (chipsView.singleSelection) {
            // With single selection, clicking the already checked chip does nothing. A chip cannot
            // be unchecked this way, and its value is not reported twice.
            if (chip.checked) return;
            chipsView.deselectOthers(position);
        }
        // Without single selection the other chips keep their state. Clicking a checked chip
        // restyles it and reports its value again.
        chipsView.applyCheckedStyle(context, chip.view, color);
        chip.checked = true;
        // Reported after the style and the checked flag are set, so the listener sees the new
        // state.
        if (chipsView.checkListener != null) chipsView.checkListener.onChipChecked(value);
    }
}
