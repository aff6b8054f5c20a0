package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is kept as a plain View, and no child views are bound.
 */
public final class ListItemFooterPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ListItemFooterPanelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the View given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
