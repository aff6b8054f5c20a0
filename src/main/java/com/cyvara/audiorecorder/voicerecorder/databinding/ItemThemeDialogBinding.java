/*
 * Wraps the FrameLayout root of item_theme_dialog; both inflate overloads funnel into bind, which
 * casts and stores it.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

/**
 * Binds the root of layout item_theme_dialog; no child view is read through it.
 */
public final class ItemThemeDialogBinding implements ViewBinding {
  /**
   * Assigned once; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  private ItemThemeDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; attaching, when asked for, is done
    // on the next lines.
    View root = inflater.inflate(R.layout.item_theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeDialogBinding bind(@NonNull View rootView) {
    // ClassCastException results if the root is not a FrameLayout.
    return new ItemThemeDialogBinding((FrameLayout) rootView);
  }
}
