// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.bean;

/** A noise reduction choice (off or on). */
public class ReduceNoiseItem {
    private final String name;
    private final int iconRes;
    private boolean selected;

    public ReduceNoiseItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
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
