package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root with name, date and duration texts and a second LinearLayout.
 */
public final class MoveRecordsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * This container is a separate field from rootView, so code that needs the root must use
   * rootView or getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  public MoveRecordsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull LinearLayout container, @NonNull TextView dateText,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.container = container;
    this.dateText = dateText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
