package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;

/**
 * Holds final references to the views of one layout, set once in the constructor and never
 * reassigned.
 */
public final class FrgLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OneNativeContainer nativeContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public FrgLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneNativeContainer nativeContainer, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TableRow tableRow, @NonNull TextView titleText,
      @NonNull View divider) {
    // The constructor parameters have the same names as the fields, so "this." is needed to assign
    // the fields rather than the parameters.
    this.rootView = rootView;
    this.nativeContainer = nativeContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tableRow = tableRow;
    this.titleText = titleText;
    this.divider = divider;
  }

  /**
   * Returns the same ConstraintLayout passed in as rootView. The other views are reached through
   * the public fields, not through this method.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
