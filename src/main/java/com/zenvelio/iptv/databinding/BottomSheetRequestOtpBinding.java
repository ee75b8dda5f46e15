/*
 * Binds the views of the one-time-password request bottom sheet layout to typed fields. The
 * inflate methods inflate the layout and hand its root to bind. bind casts the root to
 * RelativeLayout and looks up seven child views by ID in order. It builds the binding only when
 * all are present; otherwise it throws, naming the first missing ID.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class BottomSheetRequestOtpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout catchupView;

  @NonNull
  public final MaterialTextView forgotPassAccountText;

  @NonNull
  public final AppCompatImageView forgotPassExit;

  @NonNull
  public final AppCompatImageView forgotPassImage;

  @NonNull
  public final TextInputLayout forgotPassInputField;

  @NonNull
  public final TextInputEditText forgotPassInputText;

  @NonNull
  public final AppCompatButton forgotPassResetButton;

  @NonNull
  public final MaterialTextView forgotPassSignUpText;

  /**
   * Assigns the arguments unchecked; bind is what ensures each one comes from the inflated layout.
   */
  public BottomSheetRequestOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout catchupView, @NonNull MaterialTextView forgotPassAccountText,
      @NonNull AppCompatImageView forgotPassExit, @NonNull AppCompatImageView forgotPassImage,
      @NonNull TextInputLayout forgotPassInputField, @NonNull TextInputEditText forgotPassInputText,
      @NonNull AppCompatButton forgotPassResetButton,
      @NonNull MaterialTextView forgotPassSignUpText) {
    this.rootView = rootView;
    this.catchupView = catchupView;
    this.forgotPassAccountText = forgotPassAccountText;
    this.forgotPassExit = forgotPassExit;
    this.forgotPassImage = forgotPassImage;
    this.forgotPassInputField = forgotPassInputField;
    this.forgotPassInputText = forgotPassInputText;
    this.forgotPassResetButton = forgotPassResetButton;
    this.forgotPassSignUpText = forgotPassSignUpText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRequestOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRequestOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself; attaching, when
    // asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_request_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRequestOtpBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a wrong root type fails with a
      // ClassCastException ahead of every missing-view check.
      RelativeLayout catchupView = (RelativeLayout) rootView;

      id = R.id.forgot_pass_account_text;
      // A null result means no view beneath the root carries this ID; the break then leaves id set
      // to it for the error message.
      MaterialTextView forgotPassAccountText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassAccountText == null) {
        break missingId;
      }

      id = R.id.forgot_pass_exit;
      AppCompatImageView forgotPassExit = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassExit == null) {
        break missingId;
      }

      id = R.id.forgot_pass_image;
      AppCompatImageView forgotPassImage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassImage == null) {
        break missingId;
      }

      id = R.id.forgot_pass_input_field;
      TextInputLayout forgotPassInputField = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassInputField == null) {
        break missingId;
      }

      id = R.id.forgot_pass_input_text;
      TextInputEditText forgotPassInputText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassInputText == null) {
        break missingId;
      }

      id = R.id.forgot_pass_reset_button;
      AppCompatButton forgotPassResetButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassResetButton == null) {
        break missingId;
      }

      id = R.id.forgot_pass_sign_up_text;
      MaterialTextView forgotPassSignUpText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassSignUpText == null) {
        break missingId;
      }

      // rootView is cast again here and catchupView is that same object, so the two fields alias
      // one view; with several parameters of the same view type, the argument order must follow
      // the constructor exactly.
      return new BottomSheetRequestOtpBinding((RelativeLayout) rootView, catchupView,
          forgotPassAccountText, forgotPassExit, forgotPassImage, forgotPassInputField,
          forgotPassInputText, forgotPassResetButton, forgotPassSignUpText);
    }
    // Only a failed lookup gets here; getResourceName gives the full resource name of the ID left
    // in id, for example one ending in id/forgot_pass_input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
