/*
 * Connects the dialog_permission_phone_state_denied layout to typed fields: a LinearLayout root
 * and the Button with id action_button. inflate builds the view tree and passes it to bind. bind
 * looks up the button and fails straight away if it is absent, so callers can use actionButton
 * without a null check.
 */
package com.cyvara.audiorecorder.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvara.audiorecorder.voicerecorder.R;

/**
 * Binds layout dialog_permission_phone_state_denied.
 */
public final class DialogPermissionPhoneStateDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  private DialogPermissionPhoneStateDeniedBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPhoneStateDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so parent layout parameters are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionPhoneStateDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself. The root passed to bind is therefore
    // the layout's LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_phone_state_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionPhoneStateDeniedBinding bind(@NonNull View rootView) {
    // findViewById searches the whole tree under rootView, so the button may be nested at any
    // depth.
    Button actionButton = rootView.findViewById(R.id.action_button);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.action_button));
    }
    // The cast throws a ClassCastException unless the given root is a LinearLayout.
    return new DialogPermissionPhoneStateDeniedBinding((LinearLayout) rootView, actionButton);
  }
}
