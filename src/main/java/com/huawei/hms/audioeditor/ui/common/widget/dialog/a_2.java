// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.view.View;

/** Callbacks of the editor's pop-up dialogs. */
public final class a_2 {
    /**
     * Never instantiated; the class only holds the nested interface.
     */
    private a_2() {
    }

    /** The dialog's content view was created and can be filled in. */
    public interface a_3 {
        /**
         * Receives the inflated content view, which TypeSelectDialog passes once, before showing.
         */
        void a(View contentView);
    }
}
