/*
 * Keeps references to the views of the fragment_billing_sms layout under a ScrollView root: four
 * TextInputEditTexts, each paired with a TextInputLayout, plus a MaterialTextView and a button.
 * The inflate overloads inflate that layout and delegate to bind. bind checks all ten children by
 * id, one after another, before constructing the instance. If any child is absent, bind throws
 * with that child's resource name and no binding is created. The fields are final and set once, so
 * an instance always points at the same view objects for its whole life.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentBillingSmsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from an unchecked cast in bind, so the layout must have a
   * ScrollView as its top element.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText loginOtpCodeInput;

  @NonNull
  public final TextInputLayout loginOtpCodeInputLayout;

  @NonNull
  public final TextInputEditText loginPassConfirmInput;

  @NonNull
  public final TextInputLayout loginPassConfirmLayout;

  @NonNull
  public final TextInputEditText loginPassInput;

  @NonNull
  public final TextInputLayout loginPassLayout;

  @NonNull
  public final TextInputEditText mtsPhoneInput;

  @NonNull
  public final TextInputLayout mtsPhoneInputLayout;

  @NonNull
  public final MaterialTextView mtsSendInput;

  @NonNull
  public final AppCompatButton mtsSignupButton;

  /**
   * Assigns the eleven views without validating them. Building an instance by hand with nulls
   * would bypass the guarantee that bind gives.
   */
  public FragmentBillingSmsBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText loginOtpCodeInput,
      @NonNull TextInputLayout loginOtpCodeInputLayout,
      @NonNull TextInputEditText loginPassConfirmInput,
      @NonNull TextInputLayout loginPassConfirmLayout, @NonNull TextInputEditText loginPassInput,
      @NonNull TextInputLayout loginPassLayout, @NonNull TextInputEditText mtsPhoneInput,
      @NonNull TextInputLayout mtsPhoneInputLayout, @NonNull MaterialTextView mtsSendInput,
      @NonNull AppCompatButton mtsSignupButton) {
    this.rootView = rootView;
    this.loginOtpCodeInput = loginOtpCodeInput;
    this.loginOtpCodeInputLayout = loginOtpCodeInputLayout;
    this.loginPassConfirmInput = loginPassConfirmInput;
    this.loginPassConfirmLayout = loginPassConfirmLayout;
    this.loginPassInput = loginPassInput;
    this.loginPassLayout = loginPassLayout;
    this.mtsPhoneInput = mtsPhoneInput;
    this.mtsPhoneInputLayout = mtsPhoneInputLayout;
    this.mtsSendInput = mtsSendInput;
    this.mtsSignupButton = mtsSignupButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The resulting view has no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned View is the layout root itself. When
    // attachToParent is true, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_billing_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingSmsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After an early break it identifies the missing view for the
    // message below.
    int id;
    // The first failed lookup exits this block, and later ids are never tried. For example, if
    // login_otp_code_input and mts_signup_button were both absent, the message would name only
    // login_otp_code_input, because it is checked first.
    missingId: {
      id = R.id.login_otp_code_input;
      TextInputEditText loginOtpCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpCodeInput == null) {
        break missingId;
      }

      id = R.id.login_otp_code_input_layout;
      TextInputLayout loginOtpCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.login_pass_confirm_input;
      TextInputEditText loginPassConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPassConfirmInput == null) {
        break missingId;
      }

      id = R.id.login_pass_confirm_layout;
      TextInputLayout loginPassConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPassConfirmLayout == null) {
        break missingId;
      }

      id = R.id.login_pass_input;
      TextInputEditText loginPassInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPassInput == null) {
        break missingId;
      }

      id = R.id.login_pass_layout;
      TextInputLayout loginPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPassLayout == null) {
        break missingId;
      }

      id = R.id.mts_phone_input;
      TextInputEditText mtsPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (mtsPhoneInput == null) {
        break missingId;
      }

      id = R.id.mts_phone_input_layout;
      TextInputLayout mtsPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtsPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.mts_send_input;
      MaterialTextView mtsSendInput = ViewBindings.findChildViewById(rootView, id);
      if (mtsSendInput == null) {
        break missingId;
      }

      id = R.id.mts_signup_button;
      AppCompatButton mtsSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsSignupButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root is cast to ScrollView
      // here.
      return new FragmentBillingSmsBinding((ScrollView) rootView, loginOtpCodeInput,
          loginOtpCodeInputLayout, loginPassConfirmInput, loginPassConfirmLayout, loginPassInput,
          loginPassLayout, mtsPhoneInput, mtsPhoneInputLayout, mtsSendInput, mtsSignupButton);
    }
    // Resolves the failing id to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
