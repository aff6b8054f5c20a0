/*
 * Inflates move_records_item and resolves three TextViews and an inner LinearLayout under the
 * LinearLayout root into public fields. bind looks them up through find, which throws a
 * NullPointerException naming a missing ID, so a binding exists only with all four present.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

public final class MoveRecordsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * A second LinearLayout found by ID, separate from the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  private MoveRecordsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull LinearLayout container, @NonNull TextView dateText,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.container = container;
    this.dateText = dateText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the root; a given parent only supplies layout
    // params and must be non-null when attaching.
    View root = inflater.inflate(R.layout.move_records_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveRecordsItemBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so name_text is checked first and a missing ID stops
    // the later lookups.
    return new MoveRecordsItemBinding((LinearLayout) rootView, find(rootView, R.id.name_text),
        find(rootView, R.id.container), find(rootView, R.id.date_text),
        find(rootView, R.id.duration_text));
  }

  /**
   * T is inferred from the constructor parameter, so a view of the wrong class fails with
   * ClassCastException in bind rather than here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    // findViewById gives null when neither the root nor a descendant has the ID; the message names
    // it via getResourceName.
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
