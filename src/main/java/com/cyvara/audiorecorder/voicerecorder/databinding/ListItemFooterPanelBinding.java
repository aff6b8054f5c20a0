/*
 * Wraps the root of list_item_footer_panel as a plain View; bind stores whatever view it is given,
 * and getRoot returns it.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

public final class ListItemFooterPanelBinding implements ViewBinding {
  /**
   * Typed as View, so the root's class is never checked.
   */
  @NonNull
  public final View rootView;

  private ListItemFooterPanelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFooterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFooterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_footer_panel, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFooterPanelBinding bind(@NonNull View rootView) {
    // No cast is made, so any view is accepted here.
    return new ListItemFooterPanelBinding(rootView);
  }
}
