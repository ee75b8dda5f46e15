/*
 * Binds the fragment_our_arena_age layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView, a background image and a ConstraintLayout details container. bind looks up the
 * three children by ID and fails with a NullPointerException naming the first missing one. The
 * refresh layout is not looked up but taken from the root itself, so rootView and
 * ourArenaAgeRefresh are the same object.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class FragmentOurArenaAgeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView highlightsSportList;

  @NonNull
  public final AppCompatImageView ourArenaAgeBackground;

  @NonNull
  public final ConstraintLayout ourArenaAgeDetailsContainer;

  /**
   * Holds the same instance as rootView, so either field can drive the refresh indicator.
   */
  @NonNull
  public final SwipeRefreshLayout ourArenaAgeRefresh;

  public FragmentOurArenaAgeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView highlightsSportList,
      @NonNull AppCompatImageView ourArenaAgeBackground,
      @NonNull ConstraintLayout ourArenaAgeDetailsContainer,
      @NonNull SwipeRefreshLayout ourArenaAgeRefresh) {
    this.rootView = rootView;
    this.highlightsSportList = highlightsSportList;
    this.ourArenaAgeBackground = ourArenaAgeBackground;
    this.ourArenaAgeDetailsContainer = ourArenaAgeDetailsContainer;
    this.ourArenaAgeRefresh = ourArenaAgeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurArenaAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurArenaAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind always receives the layout's own root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_our_arena_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurArenaAgeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, background, container, and id keeps the one being tried. A
    // missing background therefore reports our_arena_age_background.
    missingId: {
      id = R.id.highlights_sport_list;
      RecyclerView highlightsSportList = ViewBindings.findChildViewById(rootView, id);
      if (highlightsSportList == null) {
        break missingId;
      }

      id = R.id.our_arena_age_background;
      AppCompatImageView ourArenaAgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaAgeBackground == null) {
        break missingId;
      }

      id = R.id.our_arena_age_details_container;
      ConstraintLayout ourArenaAgeDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaAgeDetailsContainer == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SwipeRefreshLayout ourArenaAgeRefresh = (SwipeRefreshLayout) rootView;

      // The refresh layout comes from casting the root rather than from a lookup, because
      // findChildViewById searches only the root's descendants and would not match the root
      // itself.
      return new FragmentOurArenaAgeBinding((SwipeRefreshLayout) rootView, highlightsSportList,
          ourArenaAgeBackground, ourArenaAgeDetailsContainer, ourArenaAgeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
