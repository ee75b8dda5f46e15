/*
 * Binds an age item layout to its RelativeLayout root and the single title text view inside it,
 * resolving the view once in bind so callers read ageTitle directly.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class OurArenaAgeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView ageTitle;

  public OurArenaAgeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ageTitle) {
    // References are stored as given; @NonNull is not checked at runtime, so only bind guarantees
    // that neither field is null.
    this.rootView = rootView;
    this.ageTitle = ageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurArenaAgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurArenaAgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.our_arena_age_item, parent, false);
    // The layout is inflated detached and added afterwards, so the value handed to bind is always
    // the item's own root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurArenaAgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.age_title;
      AppCompatTextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root of another type fails with ClassCastException
      // rather than the missing-ID message.
      return new OurArenaAgeItemBinding((RelativeLayout) rootView, ageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
