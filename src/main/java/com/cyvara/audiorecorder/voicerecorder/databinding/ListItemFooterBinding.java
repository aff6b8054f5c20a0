package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root of this layout is the ProgressBar itself, and no child views are bound.
 */
public final class ListItemFooterBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ListItemFooterBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  /**
   * The same ProgressBar is returned, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
