/*
 * Gives typed access to the views of the activity_billing_login layout, whose six required
 * children include a ViewPager2 and a TabLayout. inflate creates the tree and passes it to bind.
 * Bind resolves every child by id in declaration order and then builds the instance from the
 * RelativeLayout root and those views. getRoot returns that same root, and the binding holds no
 * other state.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityBillingLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ViewPager2 loginPager;

  @NonNull
  public final AppCompatImageView loginPartnerLogo;

  @NonNull
  public final MaterialTextView mtsGreetText;

  @NonNull
  public final MaterialTextView mtsLoginText;

  @NonNull
  public final TabLayout mtsTabLayout;

  /**
   * Assigns references only and does no lookup or null check, so direct callers are responsible
   * for supplying views from the same tree.
   */
  public ActivityBillingLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ViewPager2 loginPager,
      @NonNull AppCompatImageView loginPartnerLogo, @NonNull MaterialTextView mtsGreetText,
      @NonNull MaterialTextView mtsLoginText, @NonNull TabLayout mtsTabLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.loginPager = loginPager;
    this.loginPartnerLogo = loginPartnerLogo;
    this.mtsGreetText = mtsGreetText;
    this.mtsLoginText = mtsLoginText;
    this.mtsTabLayout = mtsTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params at this point. Attaching is left
    // to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_billing_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break out of this block skips the constructor and lands on the error path with id set to
    // the lookup that failed. For example, if login_partner_logo is absent, then mts_greet_text,
    // mts_login_text and mts_tab_layout are never searched.
    missingId: {
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_pager;
      ViewPager2 loginPager = ViewBindings.findChildViewById(rootView, id);
      if (loginPager == null) {
        break missingId;
      }

      id = R.id.login_partner_logo;
      AppCompatImageView loginPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginPartnerLogo == null) {
        break missingId;
      }

      id = R.id.mts_greet_text;
      MaterialTextView mtsGreetText = ViewBindings.findChildViewById(rootView, id);
      if (mtsGreetText == null) {
        break missingId;
      }

      id = R.id.mts_login_text;
      MaterialTextView mtsLoginText = ViewBindings.findChildViewById(rootView, id);
      if (mtsLoginText == null) {
        break missingId;
      }

      id = R.id.mts_tab_layout;
      TabLayout mtsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtsTabLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      return new ActivityBillingLoginBinding((RelativeLayout) rootView, loadingIndicator,
          loginPager, loginPartnerLogo, mtsGreetText, mtsLoginText, mtsTabLayout);
    }
    // getResourceName yields the full package:id/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
