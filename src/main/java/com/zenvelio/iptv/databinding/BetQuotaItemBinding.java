/*
 * Binds the bet_quota_item layout, a RelativeLayout root with one required MaterialTextView, to
 * typed fields. Both inflate overloads load the layout and pass the root to bind, which looks up
 * the child by id, so an instance holds both views or bind throws.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class BetQuotaItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView betSectionName;

  public BetQuotaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView betSectionName) {
    this.rootView = rootView;
    this.betSectionName = betSectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetQuotaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetQuotaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; the add happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bet_quota_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetQuotaItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early keeps id set to the lookup that failed, and the exception
    // below names that view.
    missingId: {
      id = R.id.bet_section_name;
      MaterialTextView betSectionName = ViewBindings.findChildViewById(rootView, id);
      if (betSectionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new BetQuotaItemBinding((RelativeLayout) rootView, betSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
