/*
 * Binds the fragment_highlights_sport layout: a background image, a logo, a title, a details
 * container and a list, all under a SwipeRefreshLayout root. Callers inflate through either
 * overload or pass an existing tree to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all are present. The root view is reused as highlightRefresh, so
 * the layout needs no separate id for it and the two fields always point at one view.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class FragmentHighlightsSportBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView highlightBackground;

  @NonNull
  public final ConstraintLayout highlightDetailsContainer;

  @NonNull
  public final AppCompatImageView highlightLogo;

  /**
   * Same object as rootView; it is assigned from the root in bind, not found among its children.
   */
  @NonNull
  public final SwipeRefreshLayout highlightRefresh;

  @NonNull
  public final AppCompatTextView highlightTitle;

  @NonNull
  public final RecyclerView highlightsSportList;

  public FragmentHighlightsSportBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView highlightBackground,
      @NonNull ConstraintLayout highlightDetailsContainer,
      @NonNull AppCompatImageView highlightLogo, @NonNull SwipeRefreshLayout highlightRefresh,
      @NonNull AppCompatTextView highlightTitle, @NonNull RecyclerView highlightsSportList) {
    this.rootView = rootView;
    this.highlightBackground = highlightBackground;
    this.highlightDetailsContainer = highlightDetailsContainer;
    this.highlightLogo = highlightLogo;
    this.highlightRefresh = highlightRefresh;
    this.highlightTitle = highlightTitle;
    this.highlightsSportList = highlightsSportList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so that bind receives the root itself. It is then
    // added to parent only when attachToParent is true, and that case requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_highlights_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsSportBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this block with id still set to that lookup, so
    // later ids are never checked and only the first missing one is reported.
    missingId: {
      id = R.id.highlight_background;
      AppCompatImageView highlightBackground = ViewBindings.findChildViewById(rootView, id);
      if (highlightBackground == null) {
        break missingId;
      }

      id = R.id.highlight_details_container;
      ConstraintLayout highlightDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightDetailsContainer == null) {
        break missingId;
      }

      id = R.id.highlight_logo;
      AppCompatImageView highlightLogo = ViewBindings.findChildViewById(rootView, id);
      if (highlightLogo == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before highlight_title is even checked.
      SwipeRefreshLayout highlightRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.highlight_title;
      AppCompatTextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      id = R.id.highlights_sport_list;
      RecyclerView highlightsSportList = ViewBindings.findChildViewById(rootView, id);
      if (highlightsSportList == null) {
        break missingId;
      }

      return new FragmentHighlightsSportBinding((SwipeRefreshLayout) rootView, highlightBackground,
          highlightDetailsContainer, highlightLogo, highlightRefresh, highlightTitle,
          highlightsSportList);
    }
    // Reached only through a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
