/*
 * Holds typed references to the views of the content_radio_list layout: app bar, loader screen,
 * tab layout, toolbar, radio RecyclerView and toolbar icon and title. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by resource ID once, so
 * callers read fields instead of searching the tree again. bind either returns a binding whose
 * fields all come from views found under the given root, or throws naming the first ID it could
 * not find. The root given to bind must be a RelativeLayout, because bind casts it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ContentRadioListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout radioActivityAppBarLayout;

  @NonNull
  public final LoaderScreen radioActivityLoading;

  @NonNull
  public final TabLayout radioActivityTabLayout;

  @NonNull
  public final Toolbar radioActivityToolbar;

  @NonNull
  public final RecyclerView radioList;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores the views exactly as given, with no lookup or checks; bind is the path that makes sure
   * they were actually found in the layout.
   */
  public ContentRadioListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout radioActivityAppBarLayout,
      @NonNull LoaderScreen radioActivityLoading, @NonNull TabLayout radioActivityTabLayout,
      @NonNull Toolbar radioActivityToolbar, @NonNull RecyclerView radioList,
      @NonNull AppCompatImageView toolbarIcon, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.radioActivityAppBarLayout = radioActivityAppBarLayout;
    this.radioActivityLoading = radioActivityLoading;
    this.radioActivityTabLayout = radioActivityTabLayout;
    this.radioActivityToolbar = radioActivityToolbar;
    this.radioList = radioList;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root; every other field is a view that bind found beneath it.
    return rootView;
  }

  @NonNull
  public static ContentRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent still supplies
    // layout params for the root, but inflate would return the parent if it attached, so attaching
    // is done separately and root is always the layout's own root view.
    View root = inflater.inflate(R.layout.content_radio_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ContentRadioListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found; the
    // only other way out is the return.
    missingId: {
      id = R.id.radio_activity_app_bar_layout;
      AppBarLayout radioActivityAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioActivityAppBarLayout == null) {
        break missingId;
      }

      id = R.id.radio_activity_loading;
      LoaderScreen radioActivityLoading = ViewBindings.findChildViewById(rootView, id);
      if (radioActivityLoading == null) {
        break missingId;
      }

      id = R.id.radio_activity_tab_layout;
      TabLayout radioActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.radio_activity_toolbar;
      Toolbar radioActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (radioActivityToolbar == null) {
        break missingId;
      }

      id = R.id.radio_list;
      RecyclerView radioList = ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      AppCompatImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ContentRadioListBinding((RelativeLayout) rootView, radioActivityAppBarLayout,
          radioActivityLoading, radioActivityTabLayout, radioActivityToolbar, radioList, toolbarIcon,
          toolbarTitle);
    }
    // getResourceName gives the full resource name for the message, e.g.
    // "com.zenvelio.iptv:id/radio_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
