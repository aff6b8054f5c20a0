// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.bean;

/** An audio effect choice: its type id, name and icon. */
public class EffectTypeItem {
    /**
     * Type, name and icon are fixed at construction; only the selection flag changes afterwards.
     */
    private final int type;
    private final String name;
    private final int iconRes;
    /**
     * Starts false and changes only through setSelected; nothing here clears the flag on other
     * items.
     */
    private boolean selected;

    public EffectTypeItem(int type, String name, int iconRes) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getType() {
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
