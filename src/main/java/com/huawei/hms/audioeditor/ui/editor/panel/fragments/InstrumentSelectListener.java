// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.InstrumentAdapter;

/** Keeps the panel's selection in step with the ticks; "+" adds the part to the timeline. */
public class InstrumentSelectListener implements InstrumentAdapter.OnInstrumentClickListener {
    private final BaseSeparationPanelFragment fragment;

    public InstrumentSelectListener(BaseSeparationPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheck(SeparationBean bean, boolean checked) {
        // The panel's selection follows each tick: checking adds the instrument and unchecking
        // removes it.
        if (checked) {
            BaseSeparationPanelFragment.addSelected(fragment, bean.getInstrument());
        } else {
            BaseSeparationPanelFragment.removeSelectedBean(fragment, bean.getInstrument());
        }
    }

    @Override
    public void onAdd(SeparationBean bean) {
        // Adds the separated part whether or not its tick is set.
        fragment.addSeparatedAudio(bean.getInstrument());
    }
}
