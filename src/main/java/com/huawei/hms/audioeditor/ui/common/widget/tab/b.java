// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.tab;

/** Tab selection callbacks with untyped items. */
public final class b {
    private b() {
    }

    /** Hears tab changes as (index, previous item, new item). */
    public interface a_2 extends TabSelector.ChipClickListener<TabItem<?>> {
        /**
         * Gets the tab position and both items typed as plain Object, so implementers need no
         * generic parameter.
         */
        void a(int index, Object oldItem, Object newItem);

        @Override
        default void onTabSelectionChanged(int index, TabItem<?> oldItem, TabItem<?> newItem) {
            // Forwards the typed callback to a() with the same index and items, unchanged.
            a(index, oldItem, newItem);
        }
    }
}
