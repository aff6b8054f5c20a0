/*
 * Holds the FrameLayout root of layout_dialog_introduce; inflate and bind are the two ways to
 * build the binding, and inflate ends in bind.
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
 * Binds the root of layout layout_dialog_introduce; no child view is read through it.
 */
public final class LayoutDialogIntroduceBinding implements ViewBinding {
  /**
   * Private and final; getRoot is its only reader.
   */
  @NonNull
  private final FrameLayout rootView;

  private LayoutDialogIntroduceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the root itself; the parent only
    // determines its layout params.
    View root = inflater.inflate(R.layout.layout_dialog_introduce, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIntroduceBinding bind(@NonNull View rootView) {
    // A non-FrameLayout root causes ClassCastException.
    return new LayoutDialogIntroduceBinding((FrameLayout) rootView);
  }
}
