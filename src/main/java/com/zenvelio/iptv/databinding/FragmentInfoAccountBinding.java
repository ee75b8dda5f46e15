/*
 * Binds the fragment_info_account layout, a LinearLayout holding pairs of label and value texts,
 * two buttons and the container named termsAndPrivacyContainer. Both inflate overloads delegate to
 * bind. bind resolves all thirteen children by id in a fixed order and builds the binding only
 * when every one is found. A layout lacking any of them produces a NullPointerException naming the
 * first missing id rather than a binding with null fields.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

/**
 * Each field is final and set once, so one instance stays tied to the one tree it was built from;
 * a new inflate gives a new instance.
 */
public final class FragmentInfoAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView accountInfoRegionText;

  @NonNull
  public final MaterialTextView accountInfoUserText;

  @NonNull
  public final MaterialTextView androidVersionLabel;

  @NonNull
  public final MaterialTextView androidVersionText;

  @NonNull
  public final MaterialTextView applicationVersionText;

  @NonNull
  public final MaterialTextView labelAccountInfoRegion;

  @NonNull
  public final MaterialTextView labelAccountInfoUser;

  @NonNull
  public final MaterialTextView labelApplicationVersion;

  @NonNull
  public final MaterialTextView phoneModelLabel;

  @NonNull
  public final MaterialTextView phoneModelText;

  /**
   * Fields are typed AppCompatButton, so a layout that declares these ids with a type that is not
   * assignable to it fails at the lookup in bind.
   */
  @NonNull
  public final AppCompatButton ppButton;

  @NonNull
  public final AppCompatButton tcButton;

  /**
   * The only child found by a snake_case id, terms_and_privacy_container; the field holds it under
   * the camelCase name.
   */
  @NonNull
  public final LinearLayout termsAndPrivacyContainer;

  /**
   * Takes the views in the order bind resolves them and stores them unchecked, so direct callers
   * must pass non-null views from the same tree.
   */
  public FragmentInfoAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView accountInfoRegionText,
      @NonNull MaterialTextView accountInfoUserText,
      @NonNull MaterialTextView androidVersionLabel, @NonNull MaterialTextView androidVersionText,
      @NonNull MaterialTextView applicationVersionText,
      @NonNull MaterialTextView labelAccountInfoRegion,
      @NonNull MaterialTextView labelAccountInfoUser,
      @NonNull MaterialTextView labelApplicationVersion, @NonNull MaterialTextView phoneModelLabel,
      @NonNull MaterialTextView phoneModelText, @NonNull AppCompatButton ppButton,
      @NonNull AppCompatButton tcButton, @NonNull LinearLayout termsAndPrivacyContainer) {
    this.rootView = rootView;
    this.accountInfoRegionText = accountInfoRegionText;
    this.accountInfoUserText = accountInfoUserText;
    this.androidVersionLabel = androidVersionLabel;
    this.androidVersionText = androidVersionText;
    this.applicationVersionText = applicationVersionText;
    this.labelAccountInfoRegion = labelAccountInfoRegion;
    this.labelAccountInfoUser = labelAccountInfoUser;
    this.labelApplicationVersion = labelApplicationVersion;
    this.phoneModelLabel = phoneModelLabel;
    this.phoneModelText = phoneModelText;
    this.ppButton = ppButton;
    this.tcButton = tcButton;
    this.termsAndPrivacyContainer = termsAndPrivacyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, which keeps the returned view as the root that
    // bind casts to LinearLayout. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_info_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks up that id, so a break leaves id naming the failed lookup.
    // The checks run from accountInfoRegionText to terms_and_privacy_container; if both
    // phoneModelLabel and ppButton are absent, only phoneModelLabel is reported.
    missingId: {
      id = R.id.accountInfoRegionText;
      MaterialTextView accountInfoRegionText = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoRegionText == null) {
        break missingId;
      }

      id = R.id.accountInfoUserText;
      MaterialTextView accountInfoUserText = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoUserText == null) {
        break missingId;
      }

      id = R.id.androidVersionLabel;
      MaterialTextView androidVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionLabel == null) {
        break missingId;
      }

      id = R.id.androidVersionText;
      MaterialTextView androidVersionText = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionText == null) {
        break missingId;
      }

      id = R.id.applicationVersionText;
      MaterialTextView applicationVersionText = ViewBindings.findChildViewById(rootView, id);
      if (applicationVersionText == null) {
        break missingId;
      }

      id = R.id.labelAccountInfoRegion;
      MaterialTextView labelAccountInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (labelAccountInfoRegion == null) {
        break missingId;
      }

      id = R.id.labelAccountInfoUser;
      MaterialTextView labelAccountInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (labelAccountInfoUser == null) {
        break missingId;
      }

      id = R.id.labelApplicationVersion;
      MaterialTextView labelApplicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelApplicationVersion == null) {
        break missingId;
      }

      id = R.id.phoneModelLabel;
      MaterialTextView phoneModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelLabel == null) {
        break missingId;
      }

      id = R.id.phoneModelText;
      MaterialTextView phoneModelText = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelText == null) {
        break missingId;
      }

      id = R.id.ppButton;
      AppCompatButton ppButton = ViewBindings.findChildViewById(rootView, id);
      if (ppButton == null) {
        break missingId;
      }

      id = R.id.tcButton;
      AppCompatButton tcButton = ViewBindings.findChildViewById(rootView, id);
      if (tcButton == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy_container;
      LinearLayout termsAndPrivacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacyContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentInfoAccountBinding((LinearLayout) rootView, accountInfoRegionText,
          accountInfoUserText, androidVersionLabel, androidVersionText, applicationVersionText,
          labelAccountInfoRegion, labelAccountInfoUser, labelApplicationVersion, phoneModelLabel,
          phoneModelText, ppButton, tcButton, termsAndPrivacyContainer);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
