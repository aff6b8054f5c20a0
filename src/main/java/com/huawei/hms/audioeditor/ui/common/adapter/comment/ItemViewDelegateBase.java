// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

/** An item type with its layout; subclasses bind the item in convert. */
public abstract class ItemViewDelegateBase<T> implements ItemViewDelegate<T> {
    /**
     * Layout resource for this item type; it is public and can be changed after construction.
     */
    public int layoutId;

    protected ItemViewDelegateBase(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Always true, so a subclass that does not override this claims every item; override it when
     * several types share one list.
     */
    @Override
    public boolean isForViewType(T item, int position) {
        return true;
    }
}
