/*
 * Binds the fragment_our_arena_divisions layout: a SwipeRefreshLayout root around a RecyclerView,
 * a background image and a ConstraintLayout details container. The inflate overloads pass the new
 * root to bind. bind resolves each child by ID in turn and throws a NullPointerException naming
 * the first absent one. The refresh field is the root itself, so it and getRoot refer to one
 * object.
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

public final class FragmentOurArenaDivisionsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView highlightsSportList;

  @NonNull
  public final AppCompatImageView ourArenaDivisionsBackground;

  @NonNull
  public final ConstraintLayout ourArenaDivisionsDetailsContainer;

  /**
   * Same object as rootView, set by bind from the root cast.
   */
  @NonNull
  public final SwipeRefreshLayout ourArenaDivisionsRefresh;

  public FragmentOurArenaDivisionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView highlightsSportList,
      @NonNull AppCompatImageView ourArenaDivisionsBackground,
      @NonNull ConstraintLayout ourArenaDivisionsDetailsContainer,
      @NonNull SwipeRefreshLayout ourArenaDivisionsRefresh) {
    this.rootView = rootView;
    this.highlightsSportList = highlightsSportList;
    this.ourArenaDivisionsBackground = ourArenaDivisionsBackground;
    this.ourArenaDivisionsDetailsContainer = ourArenaDivisionsDetailsContainer;
    this.ourArenaDivisionsRefresh = ourArenaDivisionsRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurArenaDivisionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied; use the three-argument
    // form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurArenaDivisionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens by addView only when requested, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_our_arena_divisions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurArenaDivisionsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and lands on the error path with id still set
    // to the view that was not found. With the list and background present but no details
    // container, the message names our_arena_divisions_details_container.
    missingId: {
      id = R.id.highlights_sport_list;
      RecyclerView highlightsSportList = ViewBindings.findChildViewById(rootView, id);
      if (highlightsSportList == null) {
        break missingId;
      }

      id = R.id.our_arena_divisions_background;
      // A view with this ID but of another class throws ClassCastException on assignment rather
      // than taking the missing-view path.
      AppCompatImageView ourArenaDivisionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaDivisionsBackground == null) {
        break missingId;
      }

      id = R.id.our_arena_divisions_details_container;
      ConstraintLayout ourArenaDivisionsDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaDivisionsDetailsContainer == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SwipeRefreshLayout ourArenaDivisionsRefresh = (SwipeRefreshLayout) rootView;

      // The root was already cast once above for the refresh field, so a root that is not a
      // SwipeRefreshLayout fails there before reaching this line.
      return new FragmentOurArenaDivisionsBinding((SwipeRefreshLayout) rootView,
          highlightsSportList, ourArenaDivisionsBackground, ourArenaDivisionsDetailsContainer,
          ourArenaDivisionsRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
