// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import androidx.annotation.Nullable;

/** A row of tabs; listeners hear which tab became selected. */
public interface TabSelector<TAB, ITEM> {
    interface ChipClickListener<ITEM> {
        /**
         * index is the newly selected tab; either item may be null.
         */
        void onTabSelectionChanged(int index, @Nullable ITEM oldItem, @Nullable ITEM newItem);
    }

    void addListener(ChipClickListener<ITEM> listener);

    /**
     * Only forwards to addListener, so implementations need override just that one method.
     */
    default void addTabSelectedChangeListener(ChipClickListener<ITEM> listener) {
        addListener(listener);
    }
}
