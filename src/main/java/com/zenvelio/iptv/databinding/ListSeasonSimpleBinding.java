/*
 * Binds the season row layout, a LinearLayout whose single bound child is the season_number text
 * view. inflate builds R.layout.list_season_simple and passes the root to bind. bind returns the
 * binding, or throws naming season_number when that view is absent.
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

public final class ListSeasonSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView seasonNumber;

  public ListSeasonSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView seasonNumber) {
    this.rootView = rootView;
    this.seasonNumber = seasonNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSeasonSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSeasonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, not the inflater, so a null parent with attachToParent true
    // makes that call throw.
    View root = inflater.inflate(R.layout.list_season_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSeasonSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.season_number;
      MaterialTextView seasonNumber = ViewBindings.findChildViewById(rootView, id);
      if (seasonNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListSeasonSimpleBinding((LinearLayout) rootView, seasonNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
