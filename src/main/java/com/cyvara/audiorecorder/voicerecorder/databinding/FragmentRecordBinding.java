/*
 * Exposes the FrameLayout root of fragment_record through getRoot; both inflate overloads finish
 * in bind, the one spot that casts and wraps a view.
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
 * Binds the root of layout fragment_record; no child view is read through it.
 */
public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRecordBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; a non-null parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      // Runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a FrameLayout.
    return new FragmentRecordBinding((FrameLayout) rootView);
  }
}
