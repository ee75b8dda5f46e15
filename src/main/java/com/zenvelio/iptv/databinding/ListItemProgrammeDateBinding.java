/*
 * Wraps the date row layout, whose only bound child is the epg_date text view. inflate builds
 * R.layout.list_item_programme_date and hands the root to bind, which looks up that one view and
 * returns a binding, or throws naming the missing ID.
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

public final class ListItemProgrammeDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView epgDate;

  public ListItemProgrammeDateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView epgDate) {
    this.rootView = rootView;
    this.epgDate = epgDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgrammeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgrammeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does. Because of that, parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_programme_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgrammeDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epg_date;
      MaterialTextView epgDate = ViewBindings.findChildViewById(rootView, id);
      if (epgDate == null) {
        break missingId;
      }

      // With one required view, a missing epg_date is the only way to reach the throw below. A
      // root that is not a LinearLayout fails this cast instead.
      return new ListItemProgrammeDateBinding((LinearLayout) rootView, epgDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
