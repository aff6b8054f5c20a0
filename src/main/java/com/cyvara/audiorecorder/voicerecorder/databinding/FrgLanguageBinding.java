/*
 * Inflates frg_language and resolves its ConstraintLayout root plus eleven child views into public
 * final fields, so callers use them without further lookups. bind performs every lookup once, in
 * the constructor's argument order, through find, which stops with a NullPointerException naming a
 * missing ID. Both inflate overloads end in bind.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;

public final class FrgLanguageBinding implements ViewBinding {
  /**
   * Public here, so callers get the ConstraintLayout type directly; getRoot returns the same
   * object as a View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed with a class from the imported com.core.adslib package; the view with this ID must be a
   * OneNativeContainer or bind fails with ClassCastException.
   */
  @NonNull
  public final OneNativeContainer adViewContainerNative;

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
  public final TableRow tb;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as plain View, so a view of any class with the divider ID satisfies it.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so bind is the only way to build a binding, and every argument it passes has already
   * been checked non-null by find.
   */
  private FrgLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneNativeContainer adViewContainerNative, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TableRow tb, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.adViewContainerNative = adViewContainerNative;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tb = tb;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the parent, when given,
    // only supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frg_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLanguageBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right from the root down, so the first missing ID throws and
    // later IDs are never searched.
    return new FrgLanguageBinding((ConstraintLayout) rootView,
        find(rootView, R.id.ad_view_container_native), find(rootView, R.id.first_image),
        find(rootView, R.id.second_image), find(rootView, R.id.third_image),
        find(rootView, R.id.first_button), find(rootView, R.id.second_button),
        find(rootView, R.id.progress_bar), find(rootView, R.id.recycler_view),
        find(rootView, R.id.tb), find(rootView, R.id.title_text), find(rootView, R.id.divider));
  }

  /**
   * T is inferred from the constructor parameter at each call, so the cast inside is unchecked and
   * enforced only where the result is passed on.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    // findViewById returns null when neither the root nor any descendant has the ID; the message
    // uses getResourceName to name it.
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
