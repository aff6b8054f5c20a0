/*
 * Wraps the LinearLayout root of fragment_tool; inflate creates the tree, bind casts it, and
 * getRoot hands it back as a plain View.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

/**
 * Binds the root of layout fragment_tool; no child view is read through it.
 */
public final class FragmentToolBinding implements ViewBinding {
  /**
   * Set once in the constructor; getRoot widens it to View for the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentToolBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachment is off here, which also keeps the
    // return value the inflated root.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentToolBinding((LinearLayout) rootView);
  }
}
