// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.menu.c;

/** Menu level: the first-level tools or the second-level (edit) tools. */
public enum a_2 {
    /**
     * FIRST_MAIN is the starting level and hides the menu's back button; SECOND_MAIN shows it.
     */
    FIRST_MAIN, SECOND_MAIN
}
