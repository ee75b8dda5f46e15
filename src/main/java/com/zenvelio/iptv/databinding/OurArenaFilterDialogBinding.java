/*
 * Binds the filter dialog layout, rooted at a ScrollView, to five pairs of views: for each of age,
 * division, genre, league and rounds there is a ChipGroup and a LinearLayout. All fields are final
 * and set once in the constructor, so a binding refers only to the view tree it was built from.
 * inflate produces a root view and bind resolves all ten children before anything is constructed.
 * When children are missing, the exception names only the first absent one in lookup order.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.zenvelio.iptv.R;

public final class OurArenaFilterDialogBinding implements ViewBinding {
  /**
   * Top of the dialog's tree; getRoot returns it typed as ScrollView, so callers can use it as one
   * without a cast.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Each category comes as a chip group plus its container, and the pairs follow the order age,
   * division, genre, league, rounds, matching the constructor's parameter order.
   */
  @NonNull
  public final ChipGroup ourArenaAgeChips;

  @NonNull
  public final LinearLayout ourArenaAgeContainer;

  @NonNull
  public final ChipGroup ourArenaDivisionChips;

  @NonNull
  public final LinearLayout ourArenaDivisionContainer;

  @NonNull
  public final ChipGroup ourArenaGenreChips;

  @NonNull
  public final LinearLayout ourArenaGenreContainer;

  @NonNull
  public final ChipGroup ourArenaLeagueChips;

  @NonNull
  public final LinearLayout ourArenaLeagueContainer;

  @NonNull
  public final ChipGroup ourArenaRoundsChips;

  @NonNull
  public final LinearLayout ourArenaRoundsContainer;

  /**
   * Parameters alternate ChipGroup and LinearLayout, so two ChipGroup arguments can be swapped
   * without a compile error; bind passes them strictly in declared order.
   */
  public OurArenaFilterDialogBinding(@NonNull ScrollView rootView,
      @NonNull ChipGroup ourArenaAgeChips, @NonNull LinearLayout ourArenaAgeContainer,
      @NonNull ChipGroup ourArenaDivisionChips, @NonNull LinearLayout ourArenaDivisionContainer,
      @NonNull ChipGroup ourArenaGenreChips, @NonNull LinearLayout ourArenaGenreContainer,
      @NonNull ChipGroup ourArenaLeagueChips, @NonNull LinearLayout ourArenaLeagueContainer,
      @NonNull ChipGroup ourArenaRoundsChips, @NonNull LinearLayout ourArenaRoundsContainer) {
    this.rootView = rootView;
    this.ourArenaAgeChips = ourArenaAgeChips;
    this.ourArenaAgeContainer = ourArenaAgeContainer;
    this.ourArenaDivisionChips = ourArenaDivisionChips;
    this.ourArenaDivisionContainer = ourArenaDivisionContainer;
    this.ourArenaGenreChips = ourArenaGenreChips;
    this.ourArenaGenreContainer = ourArenaGenreContainer;
    this.ourArenaLeagueChips = ourArenaLeagueChips;
    this.ourArenaLeagueContainer = ourArenaLeagueContainer;
    this.ourArenaRoundsChips = ourArenaRoundsChips;
    this.ourArenaRoundsContainer = ourArenaRoundsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OurArenaFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurArenaFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView itself instead of the parent, which
    // bind needs for its cast; the optional attach follows separately.
    View root = inflater.inflate(R.layout.our_arena_filter_dialog, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurArenaFilterDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order; if the league container and the rounds chips are both missing,
      // the block is left at our_arena_league_container because it is checked first.
      id = R.id.our_arena_age_chips;
      ChipGroup ourArenaAgeChips = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaAgeChips == null) {
        break missingId;
      }

      id = R.id.our_arena_age_container;
      LinearLayout ourArenaAgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaAgeContainer == null) {
        break missingId;
      }

      id = R.id.our_arena_division_chips;
      ChipGroup ourArenaDivisionChips = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaDivisionChips == null) {
        break missingId;
      }

      id = R.id.our_arena_division_container;
      LinearLayout ourArenaDivisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaDivisionContainer == null) {
        break missingId;
      }

      id = R.id.our_arena_genre_chips;
      ChipGroup ourArenaGenreChips = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaGenreChips == null) {
        break missingId;
      }

      id = R.id.our_arena_genre_container;
      LinearLayout ourArenaGenreContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaGenreContainer == null) {
        break missingId;
      }

      id = R.id.our_arena_league_chips;
      ChipGroup ourArenaLeagueChips = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaLeagueChips == null) {
        break missingId;
      }

      id = R.id.our_arena_league_container;
      LinearLayout ourArenaLeagueContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaLeagueContainer == null) {
        break missingId;
      }

      id = R.id.our_arena_rounds_chips;
      ChipGroup ourArenaRoundsChips = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaRoundsChips == null) {
        break missingId;
      }

      id = R.id.our_arena_rounds_container;
      LinearLayout ourArenaRoundsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaRoundsContainer == null) {
        break missingId;
      }

      // The root is cast only after all ten children are resolved, so a root that is not a
      // ScrollView throws ClassCastException here instead of the missing-ID exception.
      return new OurArenaFilterDialogBinding((ScrollView) rootView, ourArenaAgeChips,
          ourArenaAgeContainer, ourArenaDivisionChips, ourArenaDivisionContainer, ourArenaGenreChips,
          ourArenaGenreContainer, ourArenaLeagueChips, ourArenaLeagueContainer, ourArenaRoundsChips,
          ourArenaRoundsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message holds the resource name, such as "Missing required view with ID:
    // <package>:id/our_arena_genre_chips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
