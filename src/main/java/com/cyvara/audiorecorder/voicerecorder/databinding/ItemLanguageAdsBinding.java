/*
 * Inflates item_language_ads and resolves an ImageView and a TextView under the LinearLayout root
 * into public fields. bind looks both up through find, which throws a NullPointerException naming
 * any missing ID, so a binding exists only with both children present.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

public final class ItemLanguageAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be an ImageView with ID icon; a view of another class fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private ItemLanguageAdsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the root; the parent, if given, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.item_language_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageAdsBinding bind(@NonNull View rootView) {
    // The icon lookup runs before title_text, so when both are missing the error names icon.
    return new ItemLanguageAdsBinding((LinearLayout) rootView, find(rootView, R.id.icon),
        find(rootView, R.id.title_text));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    // findViewById searches the root and its descendants and returns null when nothing matches;
    // this turns that into an error carrying the resource name.
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
