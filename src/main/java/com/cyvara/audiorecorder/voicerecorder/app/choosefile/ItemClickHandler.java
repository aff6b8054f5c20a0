/*
 * A click listener for a record row. It reads the holder's adapter position at click time and
 * passes it to the item listener, ignoring clicks while the position is -1 (no position) or no
 * listener is set.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
  public final FileAdapter.OnItemClickListener listener;
  public final FileAdapter.ItemViewHolder holder;

  public ItemClickHandler(
      FileAdapter.ItemViewHolder itemViewHolder, AdapterItemClickListener adapterItemClickListener) {
    this.holder = itemViewHolder;
    this.listener = adapterItemClickListener;
  }

  @Override
  public final void onClick(View view) {
    int adapterPosition = this.holder.getAdapterPosition();
    if (adapterPosition != -1 && this.listener != null) {
      this.listener.onItemClick(adapterPosition);
    }
  }
}
