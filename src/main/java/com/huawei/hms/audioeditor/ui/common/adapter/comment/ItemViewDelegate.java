// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

/** One item type of a MultiItemAdapter. */
public interface ItemViewDelegate<T> {
    /**
     * Answers whether this delegate handles the item at this position.
     */
    boolean isForViewType(T item, int position);

    /**
     * Fills the holder's views from the item; two positions are passed and need not be equal.
     */
    void convert(RViewHolder holder, T item, int dataPosition, int position);
}
