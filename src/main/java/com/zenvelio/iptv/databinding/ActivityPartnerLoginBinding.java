/*
 * Gives typed, final references to the eighteen required child views of the activity_partner_login
 * layout and to its FrameLayout root. The inflate methods inflate that layout and pass the tree to
 * bind, which may also be called directly on a tree inflated elsewhere. bind looks up every child
 * by id in field order and builds the binding only when all are present; otherwise it throws
 * naming the first absent id. No field other than rootView refers to the root: each comes from an
 * id lookup, and the root is cast to FrameLayout only at the very end.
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

public final class ActivityPartnerLoginBinding implements ViewBinding {
  /**
   * The only view not found by id; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView loadingLogoImage;

  @NonNull
  public final RelativeLayout loginContainer;

  /**
   * Its id is spelled loginFormFrame in the resources, not in the snake case of the other ids, and
   * the field name matches it unchanged.
   */
  @NonNull
  public final RelativeLayout loginFormFrame;

  @NonNull
  public final AppCompatImageView loginFullImage;

  /**
   * Of a project view class; it is bound like the platform widgets, so the view placed under
   * login_loading_screen must be a LoaderScreen or bind throws ClassCastException.
   */
  @NonNull
  public final LoaderScreen loginLoadingScreen;

  @NonNull
  public final RelativeLayout loginLogoFrame;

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
   * Stores all nineteen references as given, with no null checks; bind is the path that guarantees
   * each view exists.
   */
  public ActivityPartnerLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView loadingLogoImage, @NonNull RelativeLayout loginContainer,
      @NonNull RelativeLayout loginFormFrame, @NonNull AppCompatImageView loginFullImage,
      @NonNull LoaderScreen loginLoadingScreen, @NonNull RelativeLayout loginLogoFrame,
      @NonNull TextInputLayout loginOtpCodeInputLayout, @NonNull MaterialTextView loginOttText,
      @NonNull MaterialTextView loginPartnerDesc, @NonNull AppCompatImageView loginPartnerLogo,
      @NonNull MaterialTextView loginPartnerNoAccText,
      @NonNull MaterialTextView loginPartnerRegisterText,
      @NonNull MaterialTextView loginPartnerText, @NonNull TextInputEditText loginPasswordText,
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

  /**
   * Null parent: the root is left unattached and gets no container layout parameters.
   */
  @NonNull
  public static ActivityPartnerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, goes to the inflater only for layout parameters, and the tree is attached
   * afterwards by addView; attachToParent true with a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static ActivityPartnerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the eighteen lookups matters only for which id is reported when several are
   * missing: loading_logo_image is checked first and signup_button last. Every found view is cast
   * to its field type as it is assigned, so a type mismatch in the layout throws
   * ClassCastException, not the missing-id error.
   */
  @NonNull
  public static ActivityPartnerLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this labelled block leaves the failing
    // id for the message after it, while success returns from inside. Example: if
    // login_password_text and signup_button are both absent, the break happens at
    // login_password_text and that id alone is reported.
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

      // The root is cast to FrameLayout only here, after all eighteen children are found, so a
      // tree with another root type fails with ClassCastException only once every id resolves.
      return new ActivityPartnerLoginBinding((FrameLayout) rootView, loadingLogoImage,
          loginContainer, loginFormFrame, loginFullImage, loginLoadingScreen, loginLogoFrame,
          loginOtpCodeInputLayout, loginOttText, loginPartnerDesc, loginPartnerLogo,
          loginPartnerNoAccText, loginPartnerRegisterText, loginPartnerText, loginPasswordText,
          loginRememberMeCheckBox, loginUsernameInputLayout, loginUsernameText, signupButton);
    }
    // getResourceName yields the full resource name of the failing id for the message; an id these
    // resources do not define throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
