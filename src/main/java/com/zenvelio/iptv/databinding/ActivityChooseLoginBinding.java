/*
 * Gives typed access to the views of the activity_choose_login layout: three buttons, three
 * images, a text view and two container layouts under a RelativeLayout root. Both inflate
 * overloads produce the view tree and delegate to bind. Bind resolves the nine children by id in
 * order and builds the binding only once all are found. The instance holds nothing else, and
 * getRoot hands back the root that bind was given.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityChooseLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loadingLogoImage;

  @NonNull
  public final LinearLayout loginFormFrame;

  @NonNull
  public final AppCompatImageView loginFullImage;

  @NonNull
  public final RelativeLayout loginLogoFrame;

  @NonNull
  public final MaterialTextView loginOttText;

  @NonNull
  public final AppCompatButton loginPartner;

  @NonNull
  public final AppCompatImageView loginSettings;

  @NonNull
  public final AppCompatButton loginStandard;

  @NonNull
  public final AppCompatButton newUser;

  /**
   * Stores the references unchecked. Only bind verifies that none is missing.
   */
  public ActivityChooseLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loadingLogoImage, @NonNull LinearLayout loginFormFrame,
      @NonNull AppCompatImageView loginFullImage, @NonNull RelativeLayout loginLogoFrame,
      @NonNull MaterialTextView loginOttText, @NonNull AppCompatButton loginPartner,
      @NonNull AppCompatImageView loginSettings, @NonNull AppCompatButton loginStandard,
      @NonNull AppCompatButton newUser) {
    this.rootView = rootView;
    this.loadingLogoImage = loadingLogoImage;
    this.loginFormFrame = loginFormFrame;
    this.loginFullImage = loginFullImage;
    this.loginLogoFrame = loginLogoFrame;
    this.loginOttText = loginOttText;
    this.loginPartner = loginPartner;
    this.loginSettings = loginSettings;
    this.loginStandard = loginStandard;
    this.newUser = newUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below rather than by the inflater, so a true value
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_choose_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always names the view being searched, so whichever of the nine lookups breaks first is
    // the one reported. If login_settings and new_user were both missing, only login_settings
    // would appear.
    missingId: {
      id = R.id.loading_logo_image;
      AppCompatImageView loadingLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoImage == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours, so a failure here is reported under the
      // resource name loginFormFrame.
      id = R.id.loginFormFrame;
      LinearLayout loginFormFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginFormFrame == null) {
        break missingId;
      }

      id = R.id.login_full_image;
      AppCompatImageView loginFullImage = ViewBindings.findChildViewById(rootView, id);
      if (loginFullImage == null) {
        break missingId;
      }

      id = R.id.login_logo_frame;
      RelativeLayout loginLogoFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoFrame == null) {
        break missingId;
      }

      id = R.id.login_ott_text;
      MaterialTextView loginOttText = ViewBindings.findChildViewById(rootView, id);
      if (loginOttText == null) {
        break missingId;
      }

      id = R.id.login_partner;
      AppCompatButton loginPartner = ViewBindings.findChildViewById(rootView, id);
      if (loginPartner == null) {
        break missingId;
      }

      id = R.id.login_settings;
      AppCompatImageView loginSettings = ViewBindings.findChildViewById(rootView, id);
      if (loginSettings == null) {
        break missingId;
      }

      id = R.id.login_standard;
      AppCompatButton loginStandard = ViewBindings.findChildViewById(rootView, id);
      if (loginStandard == null) {
        break missingId;
      }

      id = R.id.new_user;
      AppCompatButton newUser = ViewBindings.findChildViewById(rootView, id);
      if (newUser == null) {
        break missingId;
      }

      // Both the returned root and loginLogoFrame are RelativeLayouts, but only the root goes
      // through this cast, and a different root type throws ClassCastException.
      return new ActivityChooseLoginBinding((RelativeLayout) rootView, loadingLogoImage,
          loginFormFrame, loginFullImage, loginLogoFrame, loginOttText, loginPartner, loginSettings,
          loginStandard, newUser);
    }
    // Turns the int id left by the break into its full resource name, so the exception text
    // identifies the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
