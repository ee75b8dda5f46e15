/*
 * Gives typed access to every child view of the login screen layout. inflate builds the view tree
 * from activity_login and hands it to bind, or bind can be called directly on a tree that already
 * exists. bind finds each required child by resource ID below the root, gives up at the first one
 * that is absent, and otherwise passes all of them to the constructor. After that the instance
 * only exposes final fields and getRoot and does no further lookups, so each binding stays tied to
 * the one view tree it was built from.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind casts the very view it receives to
   * FrameLayout to fill this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView loadingLogoImage;

  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final MaterialTextView loginForgotPassText;

  @NonNull
  public final RelativeLayout loginFormFrame;

  @NonNull
  public final AppCompatImageView loginFullImage;

  @NonNull
  public final RelativeLayout loginLogoFrame;

  @NonNull
  public final TextInputLayout loginOtpCodeInputLayout;

  @NonNull
  public final MaterialTextView loginOttText;

  @NonNull
  public final TextInputEditText loginPasswordText;

  @NonNull
  public final AppCompatCheckBox loginRememberMeCheckBox;

  @NonNull
  public final AppCompatImageView loginSettings;

  @NonNull
  public final TextInputLayout loginUsernameInputLayout;

  @NonNull
  public final TextInputEditText loginUsernameText;

  @NonNull
  public final AppCompatButton signupButton;

  /**
   * Typed as the app's own LoaderScreen class, so the view with login_loading_screen must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LoaderScreen loginLoadingScreen;

  @NonNull
  public final AppCompatButton loginNewUserButton;

  /**
   * Arguments are positional and many share a type: three AppCompatImageView, three
   * RelativeLayout, and two each of MaterialTextView, TextInputEditText, TextInputLayout and
   * AppCompatButton. Swapping two of the same type still compiles but wires fields to the wrong
   * views. The parameter order here also differs from the assignment order, with
   * loginLoadingScreen and loginNewUserButton passed in the middle but assigned last.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView loadingLogoImage, @NonNull RelativeLayout loginContainer,
      @NonNull MaterialTextView loginForgotPassText, @NonNull RelativeLayout loginFormFrame,
      @NonNull AppCompatImageView loginFullImage, @NonNull LoaderScreen loginLoadingScreen,
      @NonNull RelativeLayout loginLogoFrame, @NonNull AppCompatButton loginNewUserButton,
      @NonNull TextInputLayout loginOtpCodeInputLayout, @NonNull MaterialTextView loginOttText,
      @NonNull TextInputEditText loginPasswordText,
      @NonNull AppCompatCheckBox loginRememberMeCheckBox, @NonNull AppCompatImageView loginSettings,
      @NonNull TextInputLayout loginUsernameInputLayout,
      @NonNull TextInputEditText loginUsernameText, @NonNull AppCompatButton signupButton) {
    this.rootView = rootView;
    this.loadingLogoImage = loadingLogoImage;
    this.loginContainer = loginContainer;
    this.loginForgotPassText = loginForgotPassText;
    this.loginFormFrame = loginFormFrame;
    this.loginFullImage = loginFullImage;
    this.loginLogoFrame = loginLogoFrame;
    this.loginOtpCodeInputLayout = loginOtpCodeInputLayout;
    this.loginOttText = loginOttText;
    this.loginPasswordText = loginPasswordText;
    this.loginRememberMeCheckBox = loginRememberMeCheckBox;
    this.loginSettings = loginSettings;
    this.loginUsernameInputLayout = loginUsernameInputLayout;
    this.loginUsernameText = loginUsernameText;
    this.signupButton = signupButton;
    this.loginLoadingScreen = loginLoadingScreen;
    this.loginNewUserButton = loginNewUserButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached; the caller has to place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the parent only supplies
    // layout parameters. With true, inflate would return the parent instead of the layout's own
    // root, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it names the required view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block, which skips the return and falls through
    // to the error below. Lookups run in a fixed order, so if both loading_logo_image and
    // login_container are missing, only loading_logo_image is reported.
    missingId: {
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

      id = R.id.login_forgot_pass_text;
      MaterialTextView loginForgotPassText = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassText == null) {
        break missingId;
      }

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
      LoaderScreen loginLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingScreen == null) {
        break missingId;
      }

      id = R.id.login_logo_frame;
      RelativeLayout loginLogoFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoFrame == null) {
        break missingId;
      }

      id = R.id.login_new_user_button;
      AppCompatButton loginNewUserButton = ViewBindings.findChildViewById(rootView, id);
      if (loginNewUserButton == null) {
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

      id = R.id.login_password_text;
      TextInputEditText loginPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordText == null) {
        break missingId;
      }

      id = R.id.login_remember_me_check_box;
      AppCompatCheckBox loginRememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.login_settings;
      AppCompatImageView loginSettings = ViewBindings.findChildViewById(rootView, id);
      if (loginSettings == null) {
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

      // The FrameLayout cast comes only after all sixteen lookups succeed, so a root of another
      // type throws a ClassCastException, not the missing-view error.
      return new ActivityLoginBinding((FrameLayout) rootView, loadingLogoImage, loginContainer,
          loginForgotPassText, loginFormFrame, loginFullImage, loginLoadingScreen, loginLogoFrame,
          loginNewUserButton, loginOtpCodeInputLayout, loginOttText, loginPasswordText,
          loginRememberMeCheckBox, loginSettings, loginUsernameInputLayout, loginUsernameText,
          signupButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // com.zenvelio.iptv:id/login_settings, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with an unset field, which matches every
    // field being declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
