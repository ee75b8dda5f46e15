/*
 * Binds the activity_loader layout, whose root view is itself a LoaderScreen, so no child views
 * are looked up. inflate creates the tree and calls bind, which only checks for null and casts.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ActivityLoaderBinding implements ViewBinding {
  /**
   * Through bind, rootView and loaderActivityContainer are the same LoaderScreen object.
   */
  @NonNull
  public final LoaderScreen rootView;

  @NonNull
  public final LoaderScreen loaderActivityContainer;

  public ActivityLoaderBinding(@NonNull LoaderScreen rootView,
      @NonNull LoaderScreen loaderActivityContainer) {
    this.rootView = rootView;
    this.loaderActivityContainer = loaderActivityContainer;
  }

  @Override
  @NonNull
  public LoaderScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if requested, happens by hand below so
    // the layout root is what gets bound.
    View root = inflater.inflate(R.layout.activity_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoaderBinding bind(@NonNull View rootView) {
    // With no ids to look up there is no missingId block; a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    LoaderScreen loaderActivityContainer = (LoaderScreen) rootView;

    return new ActivityLoaderBinding((LoaderScreen) rootView, loaderActivityContainer);
  }
}
