/*
 * Gives typed access to the four required children and the RelativeLayout root of the
 * activity_billing_choose_package layout. inflate builds the tree and delegates to bind. Bind
 * resolves each child by id, stops on the first one that is absent, and only then calls the
 * constructor, so a binding returned by bind never holds a missing view.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ActivityBillingChoosePackageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final LoaderScreen mtsLoader;

  @NonNull
  public final RecyclerView mtsPackageList;

  @NonNull
  public final MaterialTextView mtsPackageText;

  public ActivityBillingChoosePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull LoaderScreen mtsLoader,
      @NonNull RecyclerView mtsPackageList, @NonNull MaterialTextView mtsPackageText) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.mtsLoader = mtsLoader;
    this.mtsPackageList = mtsPackageList;
    this.mtsPackageText = mtsPackageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingChoosePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingChoosePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. The manual addView then attaches only when asked.
    View root = inflater.inflate(R.layout.activity_billing_choose_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingChoosePackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order decides which id is reported. If both mts_package_list and mts_package_text are
    // missing, id stops at mts_package_list and the message names only that one.
    missingId: {
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mts_loader;
      LoaderScreen mtsLoader = ViewBindings.findChildViewById(rootView, id);
      if (mtsLoader == null) {
        break missingId;
      }

      id = R.id.mts_package_list;
      RecyclerView mtsPackageList = ViewBindings.findChildViewById(rootView, id);
      if (mtsPackageList == null) {
        break missingId;
      }

      id = R.id.mts_package_text;
      MaterialTextView mtsPackageText = ViewBindings.findChildViewById(rootView, id);
      if (mtsPackageText == null) {
        break missingId;
      }

      // This is reached only when all four lookups found a view. The root must also be a
      // RelativeLayout, or the cast throws.
      return new ActivityBillingChoosePackageBinding((RelativeLayout) rootView, loadingIndicator,
          mtsLoader, mtsPackageList, mtsPackageText);
    }
    // Here id is the failed lookup's resource, turned into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
