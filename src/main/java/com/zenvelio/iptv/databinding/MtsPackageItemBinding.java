/*
 * Binds a package list item laid out in a RelativeLayout to its activate button and to its name,
 * description and price text views. inflate reads the layout and delegates to bind, and bind can
 * also be called directly on an existing root. bind resolves the four children in a fixed order
 * and constructs the binding only after every lookup has succeeded.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class MtsPackageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton mtsActivateButton;

  @NonNull
  public final MaterialTextView mtsPackageDesc;

  @NonNull
  public final MaterialTextView mtsPackageName;

  @NonNull
  public final MaterialTextView mtsPackagePrice;

  public MtsPackageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton mtsActivateButton, @NonNull MaterialTextView mtsPackageDesc,
      @NonNull MaterialTextView mtsPackageName, @NonNull MaterialTextView mtsPackagePrice) {
    this.rootView = rootView;
    this.mtsActivateButton = mtsActivateButton;
    this.mtsPackageDesc = mtsPackageDesc;
    this.mtsPackageName = mtsPackageName;
    this.mtsPackagePrice = mtsPackagePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item's own root rather than the parent;
    // attaching, if requested, happens in the next step so bind still gets the RelativeLayout.
    View root = inflater.inflate(R.layout.mts_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsPackageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, description, name, price; if the description and the price are both
    // absent, the block is left at the description with id set to mts_package_desc, so only that
    // name is reported.
    missingId: {
      id = R.id.mts_activate_button;
      AppCompatButton mtsActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (mtsActivateButton == null) {
        break missingId;
      }

      id = R.id.mts_package_desc;
      MaterialTextView mtsPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtsPackageDesc == null) {
        break missingId;
      }

      id = R.id.mts_package_name;
      MaterialTextView mtsPackageName = ViewBindings.findChildViewById(rootView, id);
      if (mtsPackageName == null) {
        break missingId;
      }

      id = R.id.mts_package_price;
      MaterialTextView mtsPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (mtsPackagePrice == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-ID exception.
      return new MtsPackageItemBinding((RelativeLayout) rootView, mtsActivateButton, mtsPackageDesc,
          mtsPackageName, mtsPackagePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
