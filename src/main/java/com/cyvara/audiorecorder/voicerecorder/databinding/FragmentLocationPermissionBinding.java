/*
 * Wraps the LinearLayout root of fragment_location_permission; bind is the single place a binding
 * is built, reached directly or through either inflate overload.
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
 * Binds the root of layout fragment_location_permission; no child view is read through it.
 */
public final class FragmentLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLocationPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the root rather than the parent, which is why
    // adding to the parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_location_permission, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPermissionBinding bind(@NonNull View rootView) {
    // Casts to LinearLayout; binding a view of another type throws ClassCastException.
    return new FragmentLocationPermissionBinding((LinearLayout) rootView);
  }
}
