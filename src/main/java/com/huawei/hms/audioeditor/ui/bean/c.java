// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.bean;

/** A menu tool: id (100-104 first level, 200-212 second level), name and icon. */
public class c {
    /**
     * Holds either a literal name or a name resource, never both: one constructor leaves name
     * null, the other sets nameRes to 0.
     */
    private final int id;
    private final String name;
    private final int nameRes;
    private final int iconRes;

    public c(int id, int nameRes, int iconRes) {
        this.id = id;
        this.name = null;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    /**
     * Example: c(200, "Cut", icon) gives getName() "Cut" and getNameRes() 0, so a reader checks
     * getName() for null before falling back to the resource.
     */
    public c(int id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.nameRes = 0;
        this.iconRes = iconRes;
    }

    /** Menu id. */
    public int b() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
