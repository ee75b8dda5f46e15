/*
 * Holds typed references to a date switcher layout: a RelativeLayout root with a text view and a
 * next and a previous image button. The inflate overloads create the layout and call bind, which
 * finds the three children by id in order and throws naming the first one missing, so a returned
 * binding has all fields set.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class SwitchEpgDateViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView epgDateText;

  @NonNull
  public final AppCompatImageButton nextEpgDate;

  @NonNull
  public final AppCompatImageButton prevEpgDate;

  /**
   * Parameter order is next button, previous button, then date text, unlike the field order; bind
   * passes them in this order, and swapping the two button arguments would still compile but would
   * exchange the buttons.
   */
  public SwitchEpgDateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton nextEpgDate, @NonNull AppCompatImageButton prevEpgDate,
      @NonNull MaterialTextView epgDateText) {
    this.rootView = rootView;
    this.epgDateText = epgDateText;
    this.nextEpgDate = nextEpgDate;
    this.prevEpgDate = prevEpgDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchEpgDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchEpgDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_epg_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchEpgDateViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run text first, then next, then previous; if next_epg_date and prev_epg_date are
    // both absent, the exception names only next_epg_date.
    missingId: {
      id = R.id.epg_date_text;
      MaterialTextView epgDateText = ViewBindings.findChildViewById(rootView, id);
      if (epgDateText == null) {
        break missingId;
      }

      id = R.id.next_epg_date;
      AppCompatImageButton nextEpgDate = ViewBindings.findChildViewById(rootView, id);
      if (nextEpgDate == null) {
        break missingId;
      }

      id = R.id.prev_epg_date;
      AppCompatImageButton prevEpgDate = ViewBindings.findChildViewById(rootView, id);
      if (prevEpgDate == null) {
        break missingId;
      }

      return new SwitchEpgDateViewBinding((RelativeLayout) rootView, nextEpgDate, prevEpgDate,
          epgDateText);
    }
    // id here always holds the lookup that failed, since each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
