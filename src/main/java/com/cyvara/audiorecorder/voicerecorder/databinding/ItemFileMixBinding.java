/*
 * Keeps the FrameLayout root of item_file_mix available through getRoot; every path to an instance
 * runs through bind.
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
 * Binds the root of layout item_file_mix; no child view is read through it.
 */
public final class ItemFileMixBinding implements ViewBinding {
  /**
   * Final and private; only getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  private ItemFileMixBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value returned is the layout root and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.item_file_mix, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileMixBinding bind(@NonNull View rootView) {
    // Throws ClassCastException for a root that is not a FrameLayout.
    return new ItemFileMixBinding((FrameLayout) rootView);
  }
}
