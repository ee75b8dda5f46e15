/*
 * Keeps references to the views of the fragment_billing_login layout: two text inputs with their
 * TextInputLayouts, two MaterialTextViews and a button, all under a ScrollView root. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each of the
 * seven required children by id, in a fixed order, and builds the instance only when every one is
 * found. If one is missing, it throws with that view's resource name. Once the constructor sets
 * the final fields, the instance changes no state, and getRoot returns the ScrollView.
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

public final class FragmentBillingLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever view it receives to ScrollView, so a
   * layout with any other root type throws ClassCastException there.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialTextView loginPartnerForgotPassText;

  @NonNull
  public final MaterialTextView loginPartnerNoAccText;

  @NonNull
  public final TextInputEditText mtsLoginInput;

  @NonNull
  public final TextInputLayout mtsLoginInputLayout;

  @NonNull
  public final TextInputEditText mtsLoginPassInput;

  @NonNull
  public final TextInputLayout mtsLoginPassInputLayout;

  @NonNull
  public final AppCompatButton signupButton;

  /**
   * Stores each view exactly as passed and does no checking of its own; only bind ensures none of
   * them is null.
   */
  public FragmentBillingLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView loginPartnerForgotPassText,
      @NonNull MaterialTextView loginPartnerNoAccText, @NonNull TextInputEditText mtsLoginInput,
      @NonNull TextInputLayout mtsLoginInputLayout, @NonNull TextInputEditText mtsLoginPassInput,
      @NonNull TextInputLayout mtsLoginPassInputLayout, @NonNull AppCompatButton signupButton) {
    this.rootView = rootView;
    this.loginPartnerForgotPassText = loginPartnerForgotPassText;
    this.loginPartnerNoAccText = loginPartnerNoAccText;
    this.mtsLoginInput = mtsLoginInput;
    this.mtsLoginInputLayout = mtsLoginInputLayout;
    this.mtsLoginPassInput = mtsLoginPassInput;
    this.mtsLoginPassInputLayout = mtsLoginPassInputLayout;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent-derived layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not parent.
    // parent still supplies layout params, and any attaching is done by hand below. Calling this
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_billing_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id of the lookup that failed after
    // a break.
    int id;
    // Each lookup breaks out of this block on the first null, which skips construction. Lookups
    // run in the order written, so if login_partner_forgot_pass_text and signup_button are both
    // absent, only login_partner_forgot_pass_text is reported.
    missingId: {
      id = R.id.login_partner_forgot_pass_text;
      MaterialTextView loginPartnerForgotPassText = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerForgotPassText == null) {
        break missingId;
      }

      id = R.id.login_partner_no_acc_text;
      MaterialTextView loginPartnerNoAccText = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerNoAccText == null) {
        break missingId;
      }

      id = R.id.mts_login_input;
      TextInputEditText mtsLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (mtsLoginInput == null) {
        break missingId;
      }

      id = R.id.mts_login_input_layout;
      TextInputLayout mtsLoginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtsLoginInputLayout == null) {
        break missingId;
      }

      id = R.id.mts_login_pass_input;
      TextInputEditText mtsLoginPassInput = ViewBindings.findChildViewById(rootView, id);
      if (mtsLoginPassInput == null) {
        break missingId;
      }

      id = R.id.mts_login_pass_input_layout;
      TextInputLayout mtsLoginPassInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtsLoginPassInputLayout == null) {
        break missingId;
      }

      id = R.id.signup_button;
      AppCompatButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      return new FragmentBillingLoginBinding((ScrollView) rootView, loginPartnerForgotPassText,
          loginPartnerNoAccText, mtsLoginInput, mtsLoginInputLayout, mtsLoginPassInput,
          mtsLoginPassInputLayout, signupButton);
    }
    // Turns the last tried id into its full resource name, of the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
