/*
 * Holds typed references to the views of the past event row layout. Beyond the team names, scores,
 * logos and favorite button, this row adds a date and a time text view. inflate creates the row
 * and passes its root to bind. bind resolves nine children by id in field order and builds the
 * binding only after every one is found. A missing child stops bind at that child, so later ids
 * are never looked up, and the error names that first missing id.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

/**
 * Binds one past event row of the Our Arena events list. Every child view must be present, or bind throws.
 */
public final class FragmentOurArenaEventsPastItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView ourArenaAwayTeamScore;

  @NonNull
  public final AppCompatImageView ourArenaEventAwayLogo;

  @NonNull
  public final AppCompatTextView ourArenaEventDate;

  @NonNull
  public final AppCompatImageButton ourArenaEventFavorite;

  @NonNull
  public final AppCompatImageView ourArenaEventHomeLogo;

  @NonNull
  public final AppCompatTextView ourArenaEventTime;

  @NonNull
  public final AppCompatTextView ourArenaHomeTeamScore;

  @NonNull
  public final AppCompatTextView ourArenaTeamAwayName;

  @NonNull
  public final AppCompatTextView ourArenaTeamHomeName;

  public FragmentOurArenaEventsPastItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ourArenaAwayTeamScore,
      @NonNull AppCompatImageView ourArenaEventAwayLogo,
      @NonNull AppCompatTextView ourArenaEventDate,
      @NonNull AppCompatImageButton ourArenaEventFavorite,
      @NonNull AppCompatImageView ourArenaEventHomeLogo,
      @NonNull AppCompatTextView ourArenaEventTime,
      @NonNull AppCompatTextView ourArenaHomeTeamScore,
      @NonNull AppCompatTextView ourArenaTeamAwayName,
      @NonNull AppCompatTextView ourArenaTeamHomeName) {
    this.rootView = rootView;
    this.ourArenaAwayTeamScore = ourArenaAwayTeamScore;
    this.ourArenaEventAwayLogo = ourArenaEventAwayLogo;
    this.ourArenaEventDate = ourArenaEventDate;
    this.ourArenaEventFavorite = ourArenaEventFavorite;
    this.ourArenaEventHomeLogo = ourArenaEventHomeLogo;
    this.ourArenaEventTime = ourArenaEventTime;
    this.ourArenaHomeTeamScore = ourArenaHomeTeamScore;
    this.ourArenaTeamAwayName = ourArenaTeamAwayName;
    this.ourArenaTeamHomeName = ourArenaTeamHomeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurArenaEventsPastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the row gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurArenaEventsPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the row, and bind would then search the wrong view. When a parent is given, it still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_our_arena_events_past_item, parent, false);
    // Attaching needs a non-null parent. The one-argument inflate passes false, so it never
    // reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurArenaEventsPastItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after the labeled block, so on a break it holds
    // the failing id. Example: a layout lacking both our_arena_event_date and our_arena_event_time
    // reports our_arena_event_date, which is checked third, and never looks for the time.
    int id;
    missingId: {
      id = R.id.our_arena_away_team_score;
      AppCompatTextView ourArenaAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.our_arena_event_away_logo;
      AppCompatImageView ourArenaEventAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventAwayLogo == null) {
        break missingId;
      }

      // Date and time are the two views this row has beyond the live row. Their checks sit among
      // the other lookups in field order, not at the end.
      id = R.id.our_arena_event_date;
      AppCompatTextView ourArenaEventDate = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventDate == null) {
        break missingId;
      }

      id = R.id.our_arena_event_favorite;
      AppCompatImageButton ourArenaEventFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventFavorite == null) {
        break missingId;
      }

      id = R.id.our_arena_event_home_logo;
      AppCompatImageView ourArenaEventHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventHomeLogo == null) {
        break missingId;
      }

      id = R.id.our_arena_event_time;
      AppCompatTextView ourArenaEventTime = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventTime == null) {
        break missingId;
      }

      id = R.id.our_arena_home_team_score;
      AppCompatTextView ourArenaHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.our_arena_team_away_name;
      AppCompatTextView ourArenaTeamAwayName = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamAwayName == null) {
        break missingId;
      }

      id = R.id.our_arena_team_home_name;
      AppCompatTextView ourArenaTeamHomeName = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamHomeName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout, or bind fails here even with every child present.
      return new FragmentOurArenaEventsPastItemBinding((RelativeLayout) rootView, ourArenaAwayTeamScore, ourArenaEventAwayLogo, ourArenaEventDate, ourArenaEventFavorite, ourArenaEventHomeLogo, ourArenaEventTime, ourArenaHomeTeamScore, ourArenaTeamAwayName, ourArenaTeamHomeName);
    }
    // Looked up through the root view's resources, so the message shows the id's full resource
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
