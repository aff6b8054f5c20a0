/*
 * Registry of item view delegates for a list with several row types, keyed by view type. Delegates
 * receive consecutive keys 0, 1, 2 in the order they are added. getItemViewType returns the key of
 * the first delegate that claims an item and falls back to the last one. getDelegate maps that key
 * back to its delegate so the adapter can inflate that delegate's layout.
 */
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import androidx.collection.SparseArrayCompat;

public class ItemViewDelegateManager<T> {
    private SparseArrayCompat<ItemViewDelegate<T>> delegates;

    public ItemViewDelegateManager() {
        delegates = new SparseArrayCompat();
    }

    public int getItemCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current count, so keys follow insertion order. A null delegate is ignored
        // and takes no key: adding A, null, B gives A type 0 and B type 1.
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    /**
     * The first delegate that claims the item sets the view type; the last one is used when none does.
     */
    public int getItemViewType(T item, int position) {
        int delegatesCount = delegates.size();
        int itemType = delegatesCount - 1;
        // Negative only when no delegate has been added.
        if (itemType < 0) {
            throw new IllegalArgumentException(
                    "No ItemViewDelegate added that matches position=" + position + " in data source");
        }
        for (int i = 0; i < delegatesCount; i++) {
            ItemViewDelegateBase delegate = (ItemViewDelegateBase) delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Fallback example: with delegates at keys 0, 1 and 2 and none claiming the item, the type
        // is 2.
        return delegates.keyAt(itemType);
    }

    public void convert(RViewHolder holder, T item, int data, int postion) {
        // Binding uses the same delegate that getItemViewType chooses for the item.
        int delegatesCount = delegates.size();
        if (delegatesCount > 0) {
            // Starts from the last delegate as the fallback and replaces it with the first
            // delegate that matches.
            ItemViewDelegateBase delegate = (ItemViewDelegateBase) delegates.valueAt(delegatesCount - 1);
            for (int i = 0; i < delegatesCount; i++) {
                ItemViewDelegateBase candidate = (ItemViewDelegateBase) delegates.valueAt(i);
                if (candidate.isForViewType(item, data)) {
                    delegate = candidate;
                    break;
                }
            }
            delegate.convert(holder, item, data, postion);
            return;
        }

        throw new IllegalArgumentException(
                "No ItemViewDelegateManager added that matches position=" + postion + " in data source");
    }

    /**
     * Returns null for a view type that was never assigned.
     */
    public ItemViewDelegate getDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
