/*
 * Holds typed references to the views of the fragment_highlight_details layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through an inflate
 * overload or hands an existing view tree to bind. Both paths end in bind, which finds each
 * required child by id and passes the results to the constructor. The root must be a
 * SwipeRefreshLayout, and that one object is stored as both rootView and highlightRefresh. If any
 * required child is absent, bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvelio.iptv.R;

public final class FragmentHighlightDetailsBinding implements ViewBinding {
  /**
   * Top of the tree and the value of getRoot; bind casts the supplied view to this type, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView highlightCatchupTitle;

  @NonNull
  public final AppCompatTextView highlightDesc;

  @NonNull
  public final ConstraintLayout highlightDetailsContainer;

  @NonNull
  public final AppCompatTextView highlightDetailsDesc;

  @NonNull
  public final FloatingActionButton highlightDetailsPlayAll;

  @NonNull
  public final AppCompatImageView highlightEventAction;

  @NonNull
  public final AppCompatImageView highlightEventImage;

  @NonNull
  public final AppCompatImageView highlightImage;

  @NonNull
  public final RelativeLayout highlightMasterContainer;

  @NonNull
  public final AppCompatImageView highlightPlayButton;

  /**
   * Not found by id: bind stores the root itself here, so this field and rootView are the same
   * object, and refresh state or listeners set through either affect one view.
   */
  @NonNull
  public final SwipeRefreshLayout highlightRefresh;

  @NonNull
  public final RecyclerView highlightsSportList;

  /**
   * Stores the views without checking them, so any caller other than bind must itself pass
   * non-null views taken from one tree.
   */
  public FragmentHighlightDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView highlightCatchupTitle, @NonNull AppCompatTextView highlightDesc,
      @NonNull ConstraintLayout highlightDetailsContainer,
      @NonNull AppCompatTextView highlightDetailsDesc,
      @NonNull FloatingActionButton highlightDetailsPlayAll,
      @NonNull AppCompatImageView highlightEventAction,
      @NonNull AppCompatImageView highlightEventImage, @NonNull AppCompatImageView highlightImage,
      @NonNull RelativeLayout highlightMasterContainer,
      @NonNull AppCompatImageView highlightPlayButton,
      @NonNull SwipeRefreshLayout highlightRefresh, @NonNull RecyclerView highlightsSportList) {
    this.rootView = rootView;
    this.highlightCatchupTitle = highlightCatchupTitle;
    this.highlightDesc = highlightDesc;
    this.highlightDetailsContainer = highlightDetailsContainer;
    this.highlightDetailsDesc = highlightDetailsDesc;
    this.highlightDetailsPlayAll = highlightDetailsPlayAll;
    this.highlightEventAction = highlightEventAction;
    this.highlightEventImage = highlightEventImage;
    this.highlightImage = highlightImage;
    this.highlightMasterContainer = highlightMasterContainer;
    this.highlightPlayButton = highlightPlayButton;
    this.highlightRefresh = highlightRefresh;
    this.highlightsSportList = highlightsSportList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached;
   * use the three-argument overload to attach it.
   */
  @NonNull
  public static FragmentHighlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root by hand. That way the return value stays
   * the inflated root rather than the parent, and bind needs the root. parent may be null only
   * when attachToParent is false, since addView is called on it.
   */
  @NonNull
  public static FragmentHighlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_highlight_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it holds the id
    // that failed.
    int id;
    // Children are looked up in this order and the first one missing breaks out to the throw. If
    // highlight_desc and highlight_image are both absent, only highlight_desc is reported.
    missingId: {
      id = R.id.highlight_catchup_title;
      AppCompatTextView highlightCatchupTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightCatchupTitle == null) {
        break missingId;
      }

      id = R.id.highlight_desc;
      AppCompatTextView highlightDesc = ViewBindings.findChildViewById(rootView, id);
      if (highlightDesc == null) {
        break missingId;
      }

      id = R.id.highlight_details_container;
      ConstraintLayout highlightDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightDetailsContainer == null) {
        break missingId;
      }

      id = R.id.highlight_details_desc;
      AppCompatTextView highlightDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (highlightDetailsDesc == null) {
        break missingId;
      }

      id = R.id.highlight_details_play_all;
      FloatingActionButton highlightDetailsPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (highlightDetailsPlayAll == null) {
        break missingId;
      }

      id = R.id.highlight_event_action;
      AppCompatImageView highlightEventAction = ViewBindings.findChildViewById(rootView, id);
      if (highlightEventAction == null) {
        break missingId;
      }

      id = R.id.highlight_event_image;
      AppCompatImageView highlightEventImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightEventImage == null) {
        break missingId;
      }

      id = R.id.highlight_image;
      AppCompatImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      id = R.id.highlight_master_container;
      RelativeLayout highlightMasterContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightMasterContainer == null) {
        break missingId;
      }

      id = R.id.highlight_play_button;
      AppCompatImageView highlightPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayButton == null) {
        break missingId;
      }

      // The refresh layout is the root, so no id is searched here; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      SwipeRefreshLayout highlightRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.highlights_sport_list;
      RecyclerView highlightsSportList = ViewBindings.findChildViewById(rootView, id);
      if (highlightsSportList == null) {
        break missingId;
      }

      return new FragmentHighlightDetailsBinding((SwipeRefreshLayout) rootView,
          highlightCatchupTitle, highlightDesc, highlightDetailsContainer, highlightDetailsDesc,
          highlightDetailsPlayAll, highlightEventAction, highlightEventImage, highlightImage,
          highlightMasterContainer, highlightPlayButton, highlightRefresh, highlightsSportList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
