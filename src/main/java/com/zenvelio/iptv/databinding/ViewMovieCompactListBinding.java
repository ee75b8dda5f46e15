/*
 * Binds the view_movie_compact_list layout, a RelativeLayout holding a RecyclerView, a title text
 * view and a view-all button. inflate creates the layout and passes it to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one it cannot find,
 * so a binding is returned only when all three are present.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ViewMovieCompactListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView vodCompactList;

  @NonNull
  public final MaterialTextView vodCompactTitle;

  @NonNull
  public final AppCompatButton vodCompactViewAll;

  public ViewMovieCompactListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView vodCompactList, @NonNull MaterialTextView vodCompactTitle,
      @NonNull AppCompatButton vodCompactViewAll) {
    this.rootView = rootView;
    this.vodCompactList = vodCompactList;
    this.vodCompactTitle = vodCompactTitle;
    this.vodCompactViewAll = vodCompactViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMovieCompactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMovieCompactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflated view is what comes back. Attaching, if
    // asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_movie_compact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMovieCompactListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. For
    // example, if vod_compact_title is missing, the list lookup has already succeeded and id holds
    // R.id.vod_compact_title at the throw.
    missingId: {
      id = R.id.vod_compact_list;
      RecyclerView vodCompactList = ViewBindings.findChildViewById(rootView, id);
      if (vodCompactList == null) {
        break missingId;
      }

      id = R.id.vod_compact_title;
      MaterialTextView vodCompactTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodCompactTitle == null) {
        break missingId;
      }

      id = R.id.vod_compact_view_all;
      AppCompatButton vodCompactViewAll = ViewBindings.findChildViewById(rootView, id);
      if (vodCompactViewAll == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ViewMovieCompactListBinding((RelativeLayout) rootView, vodCompactList,
          vodCompactTitle, vodCompactViewAll);
    }
    // Reached only through a break. Converts the failing ID to its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
