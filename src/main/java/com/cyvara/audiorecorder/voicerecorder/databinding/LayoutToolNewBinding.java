package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding but declares no view fields and no constructor, so it exposes no child
 * views.
 */
public final class LayoutToolNewBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
