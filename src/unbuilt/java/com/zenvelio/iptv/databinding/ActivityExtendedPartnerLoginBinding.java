/*
 * Binds the activity_extended_partner_login layout: a FrameLayout root plus eighteen descendants
 * found by id. These include image views, relative layouts, a LoaderScreen, text input layouts,
 * edit texts for username and password, text views, a check box and a button. inflate creates the
 * tree and hands it to bind. bind looks up each id in a fixed order, keeping the current id so
 * that the first missing one can be named in a NullPointerException. Only after every lookup
 * succeeds does it cast the root and build the instance.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ActivityExtendedPartnerLoginBinding implements ViewBinding {
  /**
   * Not looked up by id; it is the view passed to bind, cast to FrameLayout when the instance is
   * built.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView loadingLogoImage;

  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final RelativeLayout loginFormFrame;

  @NonNull
  public final AppCompatImageView loginFullImage;

  /**
   * A LoaderScreen found by id inside this tree, unlike ActivityLoaderBinding where the
   * LoaderScreen is the root itself.
   */
  @NonNull
  public final LoaderScreen loginLoadingScreen;

  @NonNull
  public final RelativeLayout loginLogoFrame;

  /**
   * The OTP input is held only as its TextInputLayout; its text is reached through that layout's
   * getEditText.
   */
  @NonNull
  public final TextInputLayout loginOtpCodeInputLayout;

  @NonNull
  public final MaterialTextView loginOttText;

  @NonNull
  public final MaterialTextView loginPartnerDesc;

  @NonNull
  public final AppCompatImageView loginPartnerLogo;

  @NonNull
  public final MaterialTextView loginPartnerNoAccText;

  @NonNull
  public final MaterialTextView loginPartnerRegisterText;

  @NonNull
  public final MaterialTextView loginPartnerText;

  /**
   * Holds the edit text view, not a value; the typed password is read from it through getText when
   * needed.
   */
  @NonNull
  public final TextInputEditText loginPasswordText;

  @NonNull
  public final AppCompatCheckBox loginRememberMeCheckBox;

  @NonNull
  public final TextInputLayout loginUsernameInputLayout;

  @NonNull
  public final TextInputEditText loginUsernameText;

  @NonNull
  public final AppCompatButton signupButton;

  /**
   * Takes the nineteen views in field order and stores them unchecked; bind is the path that makes
   * sure each was found first.
   */
  public ActivityExtendedPartnerLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView loadingLogoImage, @NonNull RelativeLayout loginContainer,
      @NonNull RelativeLayout loginFormFrame, @NonNull AppCompatImageView loginFullImage,
      @NonNull LoaderScreen loginLoadingScreen, @NonNull RelativeLayout loginLogoFrame,
      @NonNull TextInputLayout loginOtpCodeInputLayout, @NonNull MaterialTextView loginOttText,
      @NonNull MaterialTextView loginPartnerDesc, @NonNull AppCompatImageView loginPartnerLogo,
      @NonNull MaterialTextView loginPartnerNoAccText,
      @NonNull MaterialTextView loginPartnerRegisterText, @NonNull MaterialTextView loginPartnerText,
      @NonNull TextInputEditText loginPasswordText,
      @NonNull AppCompatCheckBox loginRememberMeCheckBox,
      @NonNull TextInputLayout loginUsernameInputLayout,
      @NonNull TextInputEditText loginUsernameText, @NonNull AppCompatButton signupButton) {
    this.rootView = rootView;
    this.loadingLogoImage = loadingLogoImage;
    this.loginContainer = loginContainer;
    this.loginFormFrame = loginFormFrame;
    this.loginFullImage = loginFullImage;
    this.loginLoadingScreen = loginLoadingScreen;
    this.loginLogoFrame = loginLogoFrame;
    this.loginOtpCodeInputLayout = loginOtpCodeInputLayout;
    this.loginOttText = loginOttText;
    this.loginPartnerDesc = loginPartnerDesc;
    this.loginPartnerLogo = loginPartnerLogo;
    this.loginPartnerNoAccText = loginPartnerNoAccText;
    this.loginPartnerRegisterText = loginPartnerRegisterText;
    this.loginPartnerText = loginPartnerText;
    this.loginPasswordText = loginPasswordText;
    this.loginRememberMeCheckBox = loginRememberMeCheckBox;
    this.loginUsernameInputLayout = loginUsernameInputLayout;
    this.loginUsernameText = loginUsernameText;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtendedPartnerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtendedPartnerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_extended_partner_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtendedPartnerLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups start without any root cast, so a missing child is reported even when the root is
      // not a FrameLayout.
      id = R.id.loading_logo_image;
      AppCompatImageView loadingLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoImage == null) {
        break missingId;
      }

      id = R.id.login_container;
      RelativeLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // This id is written in camel case, so a failure here names id/loginFormFrame rather than a
      // snake-case entry.
      id = R.id.loginFormFrame;
      RelativeLayout loginFormFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginFormFrame == null) {
        break missingId;
      }

      id = R.id.login_full_image;
      AppCompatImageView loginFullImage = ViewBindings.findChildViewById(rootView, id);
      if (loginFullImage == null) {
        break missingId;
      }

      id = R.id.login_loading_screen;
      // Inferred as LoaderScreen; a view with this id of another class throws ClassCastException
      // here instead of breaking out.
      LoaderScreen loginLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingScreen == null) {
        break missingId;
      }

      id = R.id.login_logo_frame;
      RelativeLayout loginLogoFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoFrame == null) {
        break missingId;
      }

      id = R.id.login_otp_code_input_layout;
      TextInputLayout loginOtpCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOtpCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.login_ott_text;
      MaterialTextView loginOttText = ViewBindings.findChildViewById(rootView, id);
      if (loginOttText == null) {
        break missingId;
      }

      id = R.id.login_partner_desc;
      MaterialTextView loginPartnerDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerDesc == null) {
        break missingId;
      }

      id = R.id.login_partner_logo;
      AppCompatImageView loginPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerLogo == null) {
        break missingId;
      }

      id = R.id.login_partner_no_acc_text;
      MaterialTextView loginPartnerNoAccText = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerNoAccText == null) {
        break missingId;
      }

      id = R.id.login_partner_register_text;
      MaterialTextView loginPartnerRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerRegisterText == null) {
        break missingId;
      }

      id = R.id.login_partner_text;
      MaterialTextView loginPartnerText = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerText == null) {
        break missingId;
      }

      id = R.id.login_password_text;
      TextInputEditText loginPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordText == null) {
        break missingId;
      }

      id = R.id.login_remember_me_check_box;
      // The check box is bound as a view; its checked state is read from it by callers, not stored
      // by this class.
      AppCompatCheckBox loginRememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.login_username_input_layout;
      TextInputLayout loginUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameInputLayout == null) {
        break missingId;
      }

      id = R.id.login_username_text;
      TextInputEditText loginUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameText == null) {
        break missingId;
      }

      id = R.id.signup_button;
      AppCompatButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups succeed; a root that is not a
      // FrameLayout then throws ClassCastException.
      return new ActivityExtendedPartnerLoginBinding((FrameLayout) rootView, loadingLogoImage,
          loginContainer, loginFormFrame, loginFullImage, loginLoadingScreen, loginLogoFrame,
          loginOtpCodeInputLayout, loginOttText, loginPartnerDesc, loginPartnerLogo,
          loginPartnerNoAccText, loginPartnerRegisterText, loginPartnerText, loginPasswordText,
          loginRememberMeCheckBox, loginUsernameInputLayout, loginUsernameText, signupButton);
    }
    // id names the lookup that failed; if both login_username_text and signup_button are missing,
    // only login_username_text is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
