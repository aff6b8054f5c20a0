/*
 * Handles a tap on a file row. In selection mode it adds or removes the tapped position in the
 * adapter's selected positions, and leaves selection mode once none remain. Otherwise it passes
 * the row's record id to the adapter's item click listener.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.view.View;

import java.util.ArrayList;

public final class AdapterItemClickListener implements FileAdapter.OnItemClickListener {
  public final FileAdapter adapter;
  public final View view;

  public AdapterItemClickListener(FileAdapter fileAdapter, View view) {
    this.adapter = fileAdapter;
    this.view = view;
  }

  @Override
  public final void onItemClick(int i) {
    if (this.adapter.selectionMode) {
      ArrayList arrayList = this.adapter.selectedPositions;
      if (!arrayList.contains(Integer.valueOf(i))) {
        arrayList.add(Integer.valueOf(i));
      } else {
        // indexOf gives the list index of the stored Integer, so the index-based remove takes out
        // exactly that entry.
        int indexOf = arrayList.indexOf(Integer.valueOf(i));
        if (indexOf != -1) {
          arrayList.remove(indexOf);
          if (arrayList.size() == 0) {
            // Removing the last selection flips selection mode off, and notifyDataSetChanged
            // redraws every row rather than only the tapped one.
            this.adapter.selectionMode = !this.adapter.selectionMode;
            this.adapter.notifyDataSetChanged();
          }
        }
      }
      this.adapter.notifyItemChanged(i);
      return;
    }
    if (this.adapter.itemClickListener != null) {
        long id = this.adapter.items.get(i).id;
        String path = this.adapter.items.get(i).path;
      this.adapter.itemClickListener.onItemIdClick(id);
    }
  }
}
