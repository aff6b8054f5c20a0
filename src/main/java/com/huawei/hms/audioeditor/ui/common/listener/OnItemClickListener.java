// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.listener;

/** Click on a list item. */
public interface OnItemClickListener<T> {
    /**
     * Receives the position along with the item, so callers need not look it up again.
     */
    void onItemClick(int position, T item);
}
