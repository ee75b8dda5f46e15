/*
 * Holds typed references to the five bound children of the simple programme row and to its
 * LinearLayout root. inflate creates the row from R.layout.list_item_programme_simple and passes
 * the root to bind, and bind can also be called on a view that is already inflated. Compared with
 * the full programme row, it adds an end-time text view and has no play button, progress bar or
 * meta container. Its selection marker is looked up under epg_selected_simple_indicator.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ListItemProgrammeSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView epgEndTime;

  @NonNull
  public final AppCompatImageView epgImageHistory;

  /**
   * Held as a plain View, so anything beyond View members needs a cast.
   */
  @NonNull
  public final View epgSelectedSimpleIndicator;

  @NonNull
  public final MaterialTextView epgStartTime;

  @NonNull
  public final MaterialTextView epgTitle;

  public ListItemProgrammeSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView epgEndTime, @NonNull AppCompatImageView epgImageHistory,
      @NonNull View epgSelectedSimpleIndicator, @NonNull MaterialTextView epgStartTime,
      @NonNull MaterialTextView epgTitle) {
    this.rootView = rootView;
    this.epgEndTime = epgEndTime;
    this.epgImageHistory = epgImageHistory;
    this.epgSelectedSimpleIndicator = epgSelectedSimpleIndicator;
    this.epgStartTime = epgStartTime;
    this.epgTitle = epgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgrammeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgrammeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true, so addView
    // adds it exactly once. Passing a null parent with true fails at that call.
    View root = inflater.inflate(R.layout.list_item_programme_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgrammeSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: end time, history image, indicator, start time, title. The
      // first one to return null decides which ID the exception reports; for example, a row
      // missing both epg_title and epg_end_time reports epg_end_time, because the search stops
      // there.
      id = R.id.epg_end_time;
      MaterialTextView epgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (epgEndTime == null) {
        break missingId;
      }

      id = R.id.epg_image_history;
      AppCompatImageView epgImageHistory = ViewBindings.findChildViewById(rootView, id);
      if (epgImageHistory == null) {
        break missingId;
      }

      id = R.id.epg_selected_simple_indicator;
      View epgSelectedSimpleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (epgSelectedSimpleIndicator == null) {
        break missingId;
      }

      id = R.id.epg_start_time;
      MaterialTextView epgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (epgStartTime == null) {
        break missingId;
      }

      id = R.id.epg_title;
      MaterialTextView epgTitle = ViewBindings.findChildViewById(rootView, id);
      if (epgTitle == null) {
        break missingId;
      }

      return new ListItemProgrammeSimpleBinding((LinearLayout) rootView, epgEndTime,
          epgImageHistory, epgSelectedSimpleIndicator, epgStartTime, epgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
