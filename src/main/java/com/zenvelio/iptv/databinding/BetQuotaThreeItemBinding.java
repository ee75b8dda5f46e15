/*
 * Binds the bet_quota_three_item layout, a ConstraintLayout root, to three RelativeLayout
 * containers and six MaterialTextViews for start, middle and end names and values. Both inflate
 * overloads load the layout and hand the root to bind. bind resolves the nine children in a fixed
 * order and builds the binding only when all are found; otherwise it throws naming the first one
 * missing. The binding holds no state beyond these final references, all set once by the
 * constructor.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class BetQuotaThreeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout betEndContainer;

  @NonNull
  public final MaterialTextView betEndName;

  @NonNull
  public final MaterialTextView betEndValue;

  @NonNull
  public final RelativeLayout betMiddleContainer;

  @NonNull
  public final MaterialTextView betMiddleName;

  @NonNull
  public final MaterialTextView betMiddleValue;

  @NonNull
  public final RelativeLayout betStartContainer;

  @NonNull
  public final MaterialTextView betStartName;

  @NonNull
  public final MaterialTextView betStartValue;

  /**
   * Stores the views as given, without checking them; only bind guarantees they are non-null and
   * come from one inflated tree.
   */
  public BetQuotaThreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout betEndContainer, @NonNull MaterialTextView betEndName,
      @NonNull MaterialTextView betEndValue, @NonNull RelativeLayout betMiddleContainer,
      @NonNull MaterialTextView betMiddleName, @NonNull MaterialTextView betMiddleValue,
      @NonNull RelativeLayout betStartContainer, @NonNull MaterialTextView betStartName,
      @NonNull MaterialTextView betStartValue) {
    this.rootView = rootView;
    this.betEndContainer = betEndContainer;
    this.betEndName = betEndName;
    this.betEndValue = betEndValue;
    this.betMiddleContainer = betMiddleContainer;
    this.betMiddleName = betMiddleName;
    this.betMiddleValue = betMiddleValue;
    this.betStartContainer = betStartContainer;
    this.betStartName = betStartName;
    this.betStartValue = betStartValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetQuotaThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form inflates detached, with no parent, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetQuotaThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create matching layout params; attaching is done separately
    // below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bet_quota_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetQuotaThreeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run end, middle, then start, each as container, name, value. The first null breaks
    // out with id still set to it, so only that view is reported: if bet_middle_name and
    // bet_start_value are both absent, the message names bet_middle_name.
    missingId: {
      id = R.id.bet_end_container;
      RelativeLayout betEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (betEndContainer == null) {
        break missingId;
      }

      id = R.id.bet_end_name;
      MaterialTextView betEndName = ViewBindings.findChildViewById(rootView, id);
      if (betEndName == null) {
        break missingId;
      }

      id = R.id.bet_end_value;
      MaterialTextView betEndValue = ViewBindings.findChildViewById(rootView, id);
      if (betEndValue == null) {
        break missingId;
      }

      id = R.id.bet_middle_container;
      RelativeLayout betMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (betMiddleContainer == null) {
        break missingId;
      }

      id = R.id.bet_middle_name;
      MaterialTextView betMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (betMiddleName == null) {
        break missingId;
      }

      id = R.id.bet_middle_value;
      MaterialTextView betMiddleValue = ViewBindings.findChildViewById(rootView, id);
      if (betMiddleValue == null) {
        break missingId;
      }

      id = R.id.bet_start_container;
      RelativeLayout betStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (betStartContainer == null) {
        break missingId;
      }

      id = R.id.bet_start_name;
      MaterialTextView betStartName = ViewBindings.findChildViewById(rootView, id);
      if (betStartName == null) {
        break missingId;
      }

      id = R.id.bet_start_value;
      MaterialTextView betStartValue = ViewBindings.findChildViewById(rootView, id);
      if (betStartValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BetQuotaThreeItemBinding((ConstraintLayout) rootView, betEndContainer, betEndName,
          betEndValue, betMiddleContainer, betMiddleName, betMiddleValue, betStartContainer,
          betStartName, betStartValue);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/bet_end_name
    // and the like; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
