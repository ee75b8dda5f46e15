/*
 * Holds typed references to the views of the advert item layout, whose root is a ConstraintLayout.
 * inflate builds the tree from R.layout.advert_item and passes its root to bind. bind looks up 11
 * child IDs in alphabetical order and throws on the first one it cannot find; otherwise it builds
 * the binding from the root and the found views.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

/**
 * Every field except rootView comes from an ID lookup, and none of them refers to the root itself.
 */
public final class AdvertItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout advertEndContainer;

  @NonNull
  public final AppCompatTextView advertEndLabel;

  @NonNull
  public final AppCompatTextView advertEndQuota;

  @NonNull
  public final AppCompatImageView advertImage;

  @NonNull
  public final RelativeLayout advertMiddleContainer;

  @NonNull
  public final AppCompatTextView advertMiddleLabel;

  @NonNull
  public final AppCompatTextView advertMiddleQuota;

  @NonNull
  public final RelativeLayout advertStartContainer;

  @NonNull
  public final AppCompatTextView advertStartLabel;

  @NonNull
  public final AppCompatTextView advertStartQuota;

  /**
   * Guideline is a View subclass, so findChildViewById returns it like any visible view; it is
   * required like the others, and a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Stores references without checks; the argument order in bind must match, because several
   * parameters share AppCompatTextView or RelativeLayout and a swap would still compile.
   */
  public AdvertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout advertEndContainer, @NonNull AppCompatTextView advertEndLabel,
      @NonNull AppCompatTextView advertEndQuota, @NonNull AppCompatImageView advertImage,
      @NonNull RelativeLayout advertMiddleContainer, @NonNull AppCompatTextView advertMiddleLabel,
      @NonNull AppCompatTextView advertMiddleQuota, @NonNull RelativeLayout advertStartContainer,
      @NonNull AppCompatTextView advertStartLabel, @NonNull AppCompatTextView advertStartQuota,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.advertEndContainer = advertEndContainer;
    this.advertEndLabel = advertEndLabel;
    this.advertEndQuota = advertEndQuota;
    this.advertImage = advertImage;
    this.advertMiddleContainer = advertMiddleContainer;
    this.advertMiddleLabel = advertMiddleLabel;
    this.advertMiddleQuota = advertMiddleQuota;
    this.advertStartContainer = advertStartContainer;
    this.advertStartLabel = advertStartLabel;
    this.advertStartQuota = advertStartQuota;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built; the view is not attached here,
    // so bind always gets the item's own root.
    View root = inflater.inflate(R.layout.advert_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No cast is done before the lookups, so a root of the wrong type is only rejected at the
   * constructor call, after all 11 IDs were found.
   */
  @NonNull
  public static AdvertItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advert_end_container;
      RelativeLayout advertEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertEndContainer == null) {
        break missingId;
      }

      id = R.id.advert_end_label;
      AppCompatTextView advertEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertEndLabel == null) {
        break missingId;
      }

      id = R.id.advert_end_quota;
      AppCompatTextView advertEndQuota = ViewBindings.findChildViewById(rootView, id);
      if (advertEndQuota == null) {
        break missingId;
      }

      id = R.id.advert_image;
      AppCompatImageView advertImage = ViewBindings.findChildViewById(rootView, id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.advert_middle_container;
      RelativeLayout advertMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddleContainer == null) {
        break missingId;
      }

      id = R.id.advert_middle_label;
      AppCompatTextView advertMiddleLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddleLabel == null) {
        break missingId;
      }

      id = R.id.advert_middle_quota;
      AppCompatTextView advertMiddleQuota = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddleQuota == null) {
        break missingId;
      }

      id = R.id.advert_start_container;
      RelativeLayout advertStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertStartContainer == null) {
        break missingId;
      }

      id = R.id.advert_start_label;
      AppCompatTextView advertStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertStartLabel == null) {
        break missingId;
      }

      id = R.id.advert_start_quota;
      AppCompatTextView advertStartQuota = ViewBindings.findChildViewById(rootView, id);
      if (advertStartQuota == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so if an ID is also missing, the missing-view
      // exception is raised instead of a ClassCastException.
      return new AdvertItemBinding((ConstraintLayout) rootView, advertEndContainer, advertEndLabel,
          advertEndQuota, advertImage, advertMiddleContainer, advertMiddleLabel, advertMiddleQuota,
          advertStartContainer, advertStartLabel, advertStartQuota, verticalGuideline);
    }
    // Resolves the ID to its full name, for example "com.zenvelio.iptv:id/advert_image".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a binding with unset fields is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
