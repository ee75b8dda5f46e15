/*
 * Binds the views of the activity_choose_partner layout to typed fields so callers can reach them
 * without findViewById. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and passes them all to the constructor.
 * A lookup that finds nothing stops the sequence with a NullPointerException naming the missing
 * id, so any binding that is returned has every field set. The layout's root must be a
 * RelativeLayout, because bind casts it to one.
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

/**
 * Every field is final and assigned once, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class ActivityChoosePartnerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loadingLogoImage;

  @NonNull
  public final AppCompatButton loginA1;

  @NonNull
  public final AppCompatButton loginBalkanBet;

  @NonNull
  public final LinearLayout loginFormFrame;

  @NonNull
  public final AppCompatImageView loginFullImage;

  @NonNull
  public final RelativeLayout loginLogoFrame;

  @NonNull
  public final AppCompatButton loginMtelBh;

  @NonNull
  public final AppCompatButton loginMtelCg;

  @NonNull
  public final AppCompatButton loginMts;

  @NonNull
  public final MaterialTextView loginOttText;

  /**
   * Stores the references as given, with no null or type check; bind is what makes sure each view
   * exists before calling this.
   */
  public ActivityChoosePartnerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loadingLogoImage, @NonNull AppCompatButton loginA1,
      @NonNull AppCompatButton loginBalkanBet, @NonNull LinearLayout loginFormFrame,
      @NonNull AppCompatImageView loginFullImage, @NonNull RelativeLayout loginLogoFrame,
      @NonNull AppCompatButton loginMtelBh, @NonNull AppCompatButton loginMtelCg,
      @NonNull AppCompatButton loginMts, @NonNull MaterialTextView loginOttText) {
    this.rootView = rootView;
    this.loadingLogoImage = loadingLogoImage;
    this.loginA1 = loginA1;
    this.loginBalkanBet = loginBalkanBet;
    this.loginFormFrame = loginFormFrame;
    this.loginFullImage = loginFullImage;
    this.loginLogoFrame = loginLogoFrame;
    this.loginMtelBh = loginMtelBh;
    this.loginMtelCg = loginMtelCg;
    this.loginMts = loginMts;
    this.loginOttText = loginOttText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's own
    // layout_* attributes are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added
    // afterwards, and parent must then be non-null or addView fails. A non-null parent still lets
    // the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_choose_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePartnerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still naming
    // the absent view. Reaching the return means all ten children were found.
    missingId: {
      id = R.id.loading_logo_image;
      // The found view is cast to the field's type, so a view with this id but a different class
      // fails with ClassCastException instead of the missing-view message.
      AppCompatImageView loadingLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoImage == null) {
        break missingId;
      }

      id = R.id.login_a1;
      AppCompatButton loginA1 = ViewBindings.findChildViewById(rootView, id);
      if (loginA1 == null) {
        break missingId;
      }

      id = R.id.login_balkan_bet;
      AppCompatButton loginBalkanBet = ViewBindings.findChildViewById(rootView, id);
      if (loginBalkanBet == null) {
        break missingId;
      }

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

      id = R.id.login_mtel_bh;
      AppCompatButton loginMtelBh = ViewBindings.findChildViewById(rootView, id);
      if (loginMtelBh == null) {
        break missingId;
      }

      id = R.id.login_mtel_cg;
      AppCompatButton loginMtelCg = ViewBindings.findChildViewById(rootView, id);
      if (loginMtelCg == null) {
        break missingId;
      }

      id = R.id.login_mts;
      AppCompatButton loginMts = ViewBindings.findChildViewById(rootView, id);
      if (loginMts == null) {
        break missingId;
      }

      id = R.id.login_ott_text;
      MaterialTextView loginOttText = ViewBindings.findChildViewById(rootView, id);
      if (loginOttText == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, so a layout with a root
      // that is not a RelativeLayout passes all lookups and then throws ClassCastException here.
      return new ActivityChoosePartnerBinding((RelativeLayout) rootView, loadingLogoImage,
          loginA1, loginBalkanBet, loginFormFrame, loginFullImage, loginLogoFrame, loginMtelBh,
          loginMtelCg, loginMts, loginOttText);
    }
    // Example: if login_mts is absent, the first eight lookups succeed, id holds R.id.login_mts,
    // and the message carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
