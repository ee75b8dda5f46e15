/*
 * Holds typed references to a row layout rooted in a ConstraintLayout that contains a text view, a
 * TabLayout and a ViewPager2. The inflate overloads build the layout and call bind, which requires
 * each of the three children and throws naming the first one missing. advertLayout is not looked
 * up: it is the root itself, so it and rootView are the same object.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class RowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout advertLayout;

  @NonNull
  public final MaterialTextView advertSectionText;

  @NonNull
  public final TabLayout advertTabs;

  @NonNull
  public final ViewPager2 imagesRow;

  public RowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout advertLayout,
      @NonNull MaterialTextView advertSectionText, @NonNull TabLayout advertTabs,
      @NonNull ViewPager2 imagesRow) {
    this.rootView = rootView;
    this.advertLayout = advertLayout;
    this.advertSectionText = advertSectionText;
    this.advertTabs = advertTabs;
    this.imagesRow = imagesRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned view is always
    // this layout's root; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException and never reaches the missing-view message, which needs id set.
      ConstraintLayout advertLayout = (ConstraintLayout) rootView;

      id = R.id.advert_section_text;
      MaterialTextView advertSectionText = ViewBindings.findChildViewById(rootView, id);
      if (advertSectionText == null) {
        break missingId;
      }

      id = R.id.advert_tabs;
      TabLayout advertTabs = ViewBindings.findChildViewById(rootView, id);
      if (advertTabs == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if advert_tabs and imagesRow are both
      // absent, only advert_tabs is named.
      id = R.id.imagesRow;
      ViewPager2 imagesRow = ViewBindings.findChildViewById(rootView, id);
      if (imagesRow == null) {
        break missingId;
      }

      return new RowItemBinding((ConstraintLayout) rootView, advertLayout, advertSectionText,
          advertTabs, imagesRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
