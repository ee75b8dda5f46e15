/*
 * Wraps the password-change screen's view tree in an object with one typed field per required
 * view, so callers skip repeated id lookups and casts. The two inflate methods build the tree from
 * R.layout.activity_password_change and hand it to bind. bind looks up each required view in a
 * fixed order and returns a binding only when all are present. Otherwise it throws, naming the
 * first id it could not find.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityPasswordChangeBinding implements ViewBinding {
  /**
   * Refers to the same object as catchupView, because bind passes the root into both constructor
   * slots.
   */
  public final RelativeLayout rootView;

  /**
   * Not found by an id search: bind takes it by casting the root itself.
   */
  @NonNull
  public final RelativeLayout catchupView;

  @NonNull
  public final AppCompatImageView forgotPassImage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final AppCompatButton passChangeButton;

  @NonNull
  public final MaterialTextView passChangeInputCodeText;

  @NonNull
  public final MaterialTextView passChangeInputNewPassword;

  @NonNull
  public final TextInputLayout passChangeInputNewPasswordFirstField;

  @NonNull
  public final TextInputEditText passChangeInputNewPasswordFirstInputText;

  @NonNull
  public final TextInputLayout passChangeInputNewPasswordSecondField;

  @NonNull
  public final TextInputEditText passChangeInputNewPasswordSecondInputText;

  @NonNull
  public final TextInputEditText passChangeInputSmsCodeText;

  @NonNull
  public final TextInputLayout passChangeInputSmsCodeTextField;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that makes sure every
   * argument is non-null before calling this.
   */
  public ActivityPasswordChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout catchupView, @NonNull AppCompatImageView forgotPassImage,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull AppCompatButton passChangeButton, @NonNull MaterialTextView passChangeInputCodeText,
      @NonNull MaterialTextView passChangeInputNewPassword,
      @NonNull TextInputLayout passChangeInputNewPasswordFirstField,
      @NonNull TextInputEditText passChangeInputNewPasswordFirstInputText,
      @NonNull TextInputLayout passChangeInputNewPasswordSecondField,
      @NonNull TextInputEditText passChangeInputNewPasswordSecondInputText,
      @NonNull TextInputEditText passChangeInputSmsCodeText,
      @NonNull TextInputLayout passChangeInputSmsCodeTextField) {
    this.rootView = rootView;
    this.catchupView = catchupView;
    this.forgotPassImage = forgotPassImage;
    this.loadingIndicator = loadingIndicator;
    this.passChangeButton = passChangeButton;
    this.passChangeInputCodeText = passChangeInputCodeText;
    this.passChangeInputNewPassword = passChangeInputNewPassword;
    this.passChangeInputNewPasswordFirstField = passChangeInputNewPasswordFirstField;
    this.passChangeInputNewPasswordFirstInputText = passChangeInputNewPasswordFirstInputText;
    this.passChangeInputNewPasswordSecondField = passChangeInputNewPasswordSecondField;
    this.passChangeInputNewPasswordSecondInputText = passChangeInputNewPasswordSecondInputText;
    this.passChangeInputSmsCodeText = passChangeInputSmsCodeText;
    this.passChangeInputSmsCodeTextField = passChangeInputSmsCodeTextField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the root view is returned, not the parent. The
    // parent, when given, still supplies the layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, which keeps the
    // success path as one straight run of checks.
    missingId: {
      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // lookup runs.
      RelativeLayout catchupView = (RelativeLayout) rootView;

      id = R.id.forgot_pass_image;
      // findChildViewById searches the subtrees of the root's children and returns null when the
      // id is absent, so the root's own id is never matched here.
      AppCompatImageView forgotPassImage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassImage == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pass_change_button;
      AppCompatButton passChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (passChangeButton == null) {
        break missingId;
      }

      id = R.id.pass_change_input_code_text;
      MaterialTextView passChangeInputCodeText = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputCodeText == null) {
        break missingId;
      }

      id = R.id.pass_change_input_new_password;
      MaterialTextView passChangeInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputNewPassword == null) {
        break missingId;
      }

      id = R.id.pass_change_input_new_password_first_field;
      TextInputLayout passChangeInputNewPasswordFirstField = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputNewPasswordFirstField == null) {
        break missingId;
      }

      id = R.id.pass_change_input_new_password_first_input_text;
      TextInputEditText passChangeInputNewPasswordFirstInputText = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputNewPasswordFirstInputText == null) {
        break missingId;
      }

      id = R.id.pass_change_input_new_password_second_field;
      TextInputLayout passChangeInputNewPasswordSecondField = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputNewPasswordSecondField == null) {
        break missingId;
      }

      id = R.id.pass_change_input_new_password_second_input_text;
      TextInputEditText passChangeInputNewPasswordSecondInputText = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputNewPasswordSecondInputText == null) {
        break missingId;
      }

      id = R.id.pass_change_input_sms_code_text;
      TextInputEditText passChangeInputSmsCodeText = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputSmsCodeText == null) {
        break missingId;
      }

      id = R.id.pass_change_input_sms_code_text_field;
      TextInputLayout passChangeInputSmsCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (passChangeInputSmsCodeTextField == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which is what allows every field
      // to be marked @NonNull.
      return new ActivityPasswordChangeBinding((RelativeLayout) rootView, catchupView,
          forgotPassImage, loadingIndicator, passChangeButton, passChangeInputCodeText,
          passChangeInputNewPassword, passChangeInputNewPasswordFirstField,
          passChangeInputNewPasswordFirstInputText, passChangeInputNewPasswordSecondField,
          passChangeInputNewPasswordSecondInputText, passChangeInputSmsCodeText,
          passChangeInputSmsCodeTextField);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, which makes the
    // message readable. An id unknown to the resources would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so a layout missing a
    // required id fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
