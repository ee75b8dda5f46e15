/*
 * Gives typed access to the views of the activity_billing_activation layout. Both inflate
 * overloads build the view tree and pass it to bind. Bind looks up eight required children by id
 * in a fixed order and hands them, with the root, to the constructor. The resulting object holds
 * only final references, and getRoot returns the same root that bind received. A layout that lacks
 * any of those children makes bind throw rather than return a partly filled binding.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ActivityBillingActivationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton activateButton;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialTextView mtsActivationDesc;

  @NonNull
  public final MaterialTextView mtsActivationText;

  @NonNull
  public final AppCompatSpinner mtsAggregateList;

  @NonNull
  public final LoaderScreen mtsLoader;

  @NonNull
  public final MaterialTextView mtsPackagePrice;

  @NonNull
  public final MaterialTextView mtsSelectText;

  public ActivityBillingActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton activateButton, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialTextView mtsActivationDesc, @NonNull MaterialTextView mtsActivationText,
      @NonNull AppCompatSpinner mtsAggregateList, @NonNull LoaderScreen mtsLoader,
      @NonNull MaterialTextView mtsPackagePrice, @NonNull MaterialTextView mtsSelectText) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.loadingIndicator = loadingIndicator;
    this.mtsActivationDesc = mtsActivationDesc;
    this.mtsActivationText = mtsActivationText;
    this.mtsAggregateList = mtsAggregateList;
    this.mtsLoader = mtsLoader;
    this.mtsPackagePrice = mtsPackagePrice;
    this.mtsSelectText = mtsSelectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added explicitly below while still
    // getting layout params from parent when one is passed. An attachToParent of true therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_billing_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingActivationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before searching, so a break leaves id on the first view that was not
    // found. For example, if mts_loader is absent, the two lookups after it never run.
    missingId: {
      id = R.id.activate_button;
      // findChildViewById searches the root's descendants, so a matching id on the root itself
      // does not count.
      AppCompatButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mts_activation_desc;
      MaterialTextView mtsActivationDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtsActivationDesc == null) {
        break missingId;
      }

      id = R.id.mts_activation_text;
      MaterialTextView mtsActivationText = ViewBindings.findChildViewById(rootView, id);
      if (mtsActivationText == null) {
        break missingId;
      }

      id = R.id.mts_aggregate_list;
      AppCompatSpinner mtsAggregateList = ViewBindings.findChildViewById(rootView, id);
      if (mtsAggregateList == null) {
        break missingId;
      }

      id = R.id.mts_loader;
      LoaderScreen mtsLoader = ViewBindings.findChildViewById(rootView, id);
      if (mtsLoader == null) {
        break missingId;
      }

      id = R.id.mts_package_price;
      MaterialTextView mtsPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (mtsPackagePrice == null) {
        break missingId;
      }

      id = R.id.mts_select_text;
      MaterialTextView mtsSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mtsSelectText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and it would throw ClassCastException only after
      // every child lookup has succeeded.
      return new ActivityBillingActivationBinding((RelativeLayout) rootView, activateButton,
          loadingIndicator, mtsActivationDesc, mtsActivationText, mtsAggregateList, mtsLoader,
          mtsPackagePrice, mtsSelectText);
    }
    // This line is reached only through a break, and getResourceName expands id to its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
