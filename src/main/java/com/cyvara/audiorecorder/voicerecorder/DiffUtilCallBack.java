/*
 * DiffUtil callback that compares two string lists by equals; a null list counts as empty.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public class DiffUtilCallBack extends DiffUtil.Callback {
    public final List<String> oldList;
    public final List<String> newList;

    /**
     * oldList may be any List, but newList must be an ArrayList.
     */
    public DiffUtilCallBack(List<String> oldList, ArrayList<String> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        // A null list gives size 0, so DiffUtil never indexes into it.
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public final int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity and content use the same test, so an item is either unchanged or treated as a
        // removal plus an insertion.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Nullable
    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        String oldItem = oldList.get(oldItemPosition);
        String newItem = newList.get(newItemPosition);

        Bundle diffBundle = new Bundle();
        // The payload carries the string under "item" only when both strings are equal; otherwise
        // null is returned.
        if (oldItem.equals(newItem)) {
            diffBundle.putString("item", oldItem);
        }

        if (diffBundle.size() == 0) {
            return null;
        }
        return diffBundle;
    }
}
