/*
 * Binds the bet_quota_two_item layout, a ConstraintLayout root, to two RelativeLayout containers
 * and four MaterialTextViews for the less and more names and values. Both inflate overloads load
 * the layout and pass the root to bind, which resolves the six children in a fixed order. A
 * binding is built only when every child is found; otherwise bind throws naming the first missing
 * id.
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

public final class BetQuotaTwoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout betLessContainer;

  @NonNull
  public final MaterialTextView betLessName;

  @NonNull
  public final MaterialTextView betLessValue;

  @NonNull
  public final RelativeLayout betMoreContainer;

  @NonNull
  public final MaterialTextView betMoreName;

  @NonNull
  public final MaterialTextView betMoreValue;

  /**
   * Stores the views without checks; bind is the path that ensures all six are non-null and from
   * the same tree.
   */
  public BetQuotaTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout betLessContainer, @NonNull MaterialTextView betLessName,
      @NonNull MaterialTextView betLessValue, @NonNull RelativeLayout betMoreContainer,
      @NonNull MaterialTextView betMoreName, @NonNull MaterialTextView betMoreValue) {
    this.rootView = rootView;
    this.betLessContainer = betLessContainer;
    this.betLessName = betLessName;
    this.betLessValue = betLessValue;
    this.betMoreContainer = betMoreContainer;
    this.betMoreName = betMoreName;
    this.betMoreValue = betMoreValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetQuotaTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetQuotaTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the view is added below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bet_quota_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetQuotaTwoItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is less container, name, value, then the same for more; the first null exits with id
    // holding it, so if bet_less_value and bet_more_name are both missing, only bet_less_value is
    // reported.
    missingId: {
      id = R.id.bet_less_container;
      RelativeLayout betLessContainer = ViewBindings.findChildViewById(rootView, id);
      if (betLessContainer == null) {
        break missingId;
      }

      id = R.id.bet_less_name;
      MaterialTextView betLessName = ViewBindings.findChildViewById(rootView, id);
      if (betLessName == null) {
        break missingId;
      }

      id = R.id.bet_less_value;
      MaterialTextView betLessValue = ViewBindings.findChildViewById(rootView, id);
      if (betLessValue == null) {
        break missingId;
      }

      id = R.id.bet_more_container;
      RelativeLayout betMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (betMoreContainer == null) {
        break missingId;
      }

      id = R.id.bet_more_name;
      MaterialTextView betMoreName = ViewBindings.findChildViewById(rootView, id);
      if (betMoreName == null) {
        break missingId;
      }

      id = R.id.bet_more_value;
      MaterialTextView betMoreValue = ViewBindings.findChildViewById(rootView, id);
      if (betMoreValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new BetQuotaTwoItemBinding((ConstraintLayout) rootView, betLessContainer, betLessName,
          betLessValue, betMoreContainer, betMoreName, betMoreValue);
    }
    // The label and this String share the name missingId without clashing, since Java keeps labels
    // in their own namespace; getResourceName yields the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
