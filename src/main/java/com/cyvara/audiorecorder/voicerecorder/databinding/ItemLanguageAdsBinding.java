package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root together with one icon and one title text.
 */
public final class ItemLanguageAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  public ItemLanguageAdsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  /**
   * Returns the LinearLayout given to the constructor, not the icon or the title text.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
