/*
 * Wraps list_item_footer, whose root is itself a ProgressBar; bind casts the inflated view to
 * ProgressBar and exposes it through a public field and getRoot.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

public final class ListItemFooterBinding implements ViewBinding {
  /**
   * Public, so callers can drive the ProgressBar directly instead of casting getRoot.
   */
  @NonNull
  public final ProgressBar rootView;

  private ListItemFooterBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the returned view is the ProgressBar root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_footer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFooterBinding bind(@NonNull View rootView) {
    // A root that is not a ProgressBar throws ClassCastException.
    return new ListItemFooterBinding((ProgressBar) rootView);
  }
}
