// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.bean;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;

/** A voice change choice. */
public class VoiceTypeBean {
    /**
     * Type, name and icon are set once; only selected changes later, and it starts false.
     */
    private final VoiceTypeCommon type;
    private final String name;
    private final int iconRes;
    private boolean selected;

    /**
     * The type object is kept by reference.
     */
    public VoiceTypeBean(VoiceTypeCommon type, String name, int iconRes) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
    }

    public VoiceTypeCommon getType() {
        return type;
    }

    /**
     * Returns the same field as getType: two names for one value.
     */
    public VoiceTypeCommon getVoiceType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
