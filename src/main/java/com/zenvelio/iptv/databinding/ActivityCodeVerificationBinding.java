/*
 * Connects the activity_code_verification layout to eleven typed fields, so screen code can use
 * the code input, the two password inputs, the buttons, the texts and the progress indicator
 * directly. Creation runs from inflate to bind to the constructor. bind resolves each id in a set
 * order, and the first absent view aborts with a NullPointerException carrying that view's
 * resource name. Because this check runs before construction, a returned binding never holds a
 * null field. The root is cast to RelativeLayout, so the layout's top element must be one.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

/**
 * Instances are fixed holders: each reference can be read but never replaced, while the views
 * themselves keep their own mutable state.
 */
public final class ActivityCodeVerificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * The code field's TextInputLayout and its TextInputEditText are bound as separate fields with
   * separate ids, so either can be reached without walking the hierarchy from the other.
   */
  @NonNull
  public final TextInputLayout verificationCodeInputLayout;

  @NonNull
  public final MaterialTextView verificationCodeText;

  @NonNull
  public final TextInputEditText verificationCodeTextInput;

  /**
   * The two password fields follow the same split: their TextInputLayout views are bound here, and
   * their TextInputEditText views are bound further down under their own ids.
   */
  @NonNull
  public final TextInputLayout verificationNewPasswordFirstField;

  @NonNull
  public final TextInputLayout verificationNewPasswordSecondField;

  @NonNull
  public final TextInputEditText verificationPasswordFirstInputText;

  @NonNull
  public final TextInputEditText verificationPasswordSecondInputText;

  @NonNull
  public final AppCompatButton verificationResendCodeButton;

  @NonNull
  public final MaterialTextView verificationSmsText;

  @NonNull
  public final AppCompatButton verificationVerifyUserButton;

  /**
   * Takes the views in the same order bind finds them and keeps them unchecked; calling it
   * directly skips the null checks that bind performs.
   */
  public ActivityCodeVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputLayout verificationCodeInputLayout,
      @NonNull MaterialTextView verificationCodeText,
      @NonNull TextInputEditText verificationCodeTextInput,
      @NonNull TextInputLayout verificationNewPasswordFirstField,
      @NonNull TextInputLayout verificationNewPasswordSecondField,
      @NonNull TextInputEditText verificationPasswordFirstInputText,
      @NonNull TextInputEditText verificationPasswordSecondInputText,
      @NonNull AppCompatButton verificationResendCodeButton,
      @NonNull MaterialTextView verificationSmsText,
      @NonNull AppCompatButton verificationVerifyUserButton) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.verificationCodeInputLayout = verificationCodeInputLayout;
    this.verificationCodeText = verificationCodeText;
    this.verificationCodeTextInput = verificationCodeTextInput;
    this.verificationNewPasswordFirstField = verificationNewPasswordFirstField;
    this.verificationNewPasswordSecondField = verificationNewPasswordSecondField;
    this.verificationPasswordFirstInputText = verificationPasswordFirstInputText;
    this.verificationPasswordSecondInputText = verificationPasswordSecondInputText;
    this.verificationResendCodeButton = verificationResendCodeButton;
    this.verificationSmsText = verificationSmsText;
    this.verificationVerifyUserButton = verificationVerifyUserButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand instead, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_code_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeVerificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // This labeled block serves as an early exit: any null lookup jumps past the return to the
    // throw, leaving id at the failing view. All eleven lookups must succeed to reach the
    // constructor.
    missingId: {
      id = R.id.loading_indicator;
      // findChildViewById looks below rootView and returns null when nothing matches. The
      // assignment casts to CircularProgressIndicator, so a matching id on another view type
      // throws ClassCastException.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.verification_code_input_layout;
      TextInputLayout verificationCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.verification_code_text;
      MaterialTextView verificationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeText == null) {
        break missingId;
      }

      id = R.id.verification_code_text_input;
      TextInputEditText verificationCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTextInput == null) {
        break missingId;
      }

      id = R.id.verification_new_password_first_field;
      TextInputLayout verificationNewPasswordFirstField = ViewBindings.findChildViewById(rootView, id);
      if (verificationNewPasswordFirstField == null) {
        break missingId;
      }

      id = R.id.verification_new_password_second_field;
      TextInputLayout verificationNewPasswordSecondField = ViewBindings.findChildViewById(rootView, id);
      if (verificationNewPasswordSecondField == null) {
        break missingId;
      }

      id = R.id.verification_password_first_input_text;
      TextInputEditText verificationPasswordFirstInputText = ViewBindings.findChildViewById(rootView, id);
      if (verificationPasswordFirstInputText == null) {
        break missingId;
      }

      id = R.id.verification_password_second_input_text;
      TextInputEditText verificationPasswordSecondInputText = ViewBindings.findChildViewById(rootView, id);
      if (verificationPasswordSecondInputText == null) {
        break missingId;
      }

      id = R.id.verification_resend_code_button;
      AppCompatButton verificationResendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationResendCodeButton == null) {
        break missingId;
      }

      id = R.id.verification_sms_text;
      MaterialTextView verificationSmsText = ViewBindings.findChildViewById(rootView, id);
      if (verificationSmsText == null) {
        break missingId;
      }

      id = R.id.verification_verify_user_button;
      AppCompatButton verificationVerifyUserButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationVerifyUserButton == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type is detected only after all eleven
      // children have been found.
      return new ActivityCodeVerificationBinding((RelativeLayout) rootView, loadingIndicator,
          verificationCodeInputLayout, verificationCodeText, verificationCodeTextInput,
          verificationNewPasswordFirstField, verificationNewPasswordSecondField,
          verificationPasswordFirstInputText, verificationPasswordSecondInputText,
          verificationResendCodeButton, verificationSmsText, verificationVerifyUserButton);
    }
    // Example: if only verification_sms_text is absent, the nine lookups before it succeed and the
    // eleventh is never tried. id holds R.id.verification_sms_text, and the message ends with that
    // entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
