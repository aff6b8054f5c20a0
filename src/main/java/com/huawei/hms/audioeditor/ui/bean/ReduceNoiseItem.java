// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.bean;

/** A noise reduction choice (off or on); it has no effect type of its own. */
public class ReduceNoiseItem extends EffectTypeItem {
    public ReduceNoiseItem(String name, int iconRes) {
        // Every noise reduction item passes type 0, so getType() cannot tell them apart; only name
        // and icon differ.
        super(0, name, iconRes);
    }
}
