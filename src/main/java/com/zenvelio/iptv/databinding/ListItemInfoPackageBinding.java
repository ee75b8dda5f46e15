/*
 * Binds the list_item_info_package layout: six MaterialTextView children of a LinearLayout root,
 * three named as labels and three as values for expire, name and price. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves all six children in a fixed order
 * and throws at the first one absent. Otherwise it builds the binding, whose final fields never
 * change.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

/**
 * Holds only text views apart from the root, so every child field can be filled with setText.
 */
public final class ListItemInfoPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView labelPackageInfoExpire;

  @NonNull
  public final MaterialTextView labelPackageInfoName;

  @NonNull
  public final MaterialTextView labelPackageInfoPrice;

  @NonNull
  public final MaterialTextView packageInfoExpireText;

  @NonNull
  public final MaterialTextView packageInfoNameText;

  @NonNull
  public final MaterialTextView packageInfoPriceText;

  /**
   * Takes the six text views in the order bind finds them: the expire, name and price labels, then
   * the expire, name and price values; passing two of the same type in the wrong slots compiles
   * but swaps the fields.
   */
  public ListItemInfoPackageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView labelPackageInfoExpire,
      @NonNull MaterialTextView labelPackageInfoName,
      @NonNull MaterialTextView labelPackageInfoPrice,
      @NonNull MaterialTextView packageInfoExpireText,
      @NonNull MaterialTextView packageInfoNameText,
      @NonNull MaterialTextView packageInfoPriceText) {
    this.rootView = rootView;
    this.labelPackageInfoExpire = labelPackageInfoExpire;
    this.labelPackageInfoName = labelPackageInfoName;
    this.labelPackageInfoPrice = labelPackageInfoPrice;
    this.packageInfoExpireText = packageInfoExpireText;
    this.packageInfoNameText = packageInfoNameText;
    this.packageInfoPriceText = packageInfoPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInfoPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, so the caller must
    // set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInfoPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's LayoutParams type; addView below attaches it and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_info_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInfoPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // These IDs are camelCase, unlike the snake_case IDs of the other layouts, so R.id names match
    // the field names exactly. Lookup order follows the constructor's argument order, so with
    // labelPackageInfoName and packageInfoPriceText both absent, the exception names
    // labelPackageInfoName.
    missingId: {
      id = R.id.labelPackageInfoExpire;
      MaterialTextView labelPackageInfoExpire = ViewBindings.findChildViewById(rootView, id);
      if (labelPackageInfoExpire == null) {
        break missingId;
      }

      id = R.id.labelPackageInfoName;
      MaterialTextView labelPackageInfoName = ViewBindings.findChildViewById(rootView, id);
      if (labelPackageInfoName == null) {
        break missingId;
      }

      id = R.id.labelPackageInfoPrice;
      MaterialTextView labelPackageInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPackageInfoPrice == null) {
        break missingId;
      }

      id = R.id.packageInfoExpireText;
      MaterialTextView packageInfoExpireText = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoExpireText == null) {
        break missingId;
      }

      id = R.id.packageInfoNameText;
      MaterialTextView packageInfoNameText = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoNameText == null) {
        break missingId;
      }

      id = R.id.packageInfoPriceText;
      MaterialTextView packageInfoPriceText = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoPriceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new ListItemInfoPackageBinding((LinearLayout) rootView, labelPackageInfoExpire,
          labelPackageInfoName, labelPackageInfoPrice, packageInfoExpireText, packageInfoNameText,
          packageInfoPriceText);
    }
    // getResourceName yields the package:type/entry form, for example ending in
    // id/packageInfoNameText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
