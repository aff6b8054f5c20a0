/*
 * Connects the activity_language layout to typed fields: a FrameLayout root that holds the view
 * with id second_fragment_container, also a FrameLayout. inflate builds the view tree and passes
 * it to bind. bind looks up the required child and fails at once if it is missing, so a binding
 * object always holds both views.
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
 * Binds layout activity_language.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout secondFragmentContainer;

  private ActivityLanguageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout secondFragmentContainer) {
    this.rootView = rootView;
    this.secondFragmentContainer = secondFragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually afterwards. This way the
    // returned root is the layout's own view, not the parent. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing child is turned into an exception that names the resource, instead of a later null
    // access.
    FrameLayout secondFragmentContainer = rootView.findViewById(R.id.second_fragment_container);
    if (secondFragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.second_fragment_container));
    }
    // The cast requires the given root to be a FrameLayout. Any other view type throws a
    // ClassCastException.
    return new ActivityLanguageBinding((FrameLayout) rootView, secondFragmentContainer);
  }
}
