/*
 * Binds the views of the fragment_our_arena_teams_item layout to typed final fields: a
 * RelativeLayout root with a favorite button, two text views and an image view. inflate builds the
 * tree and defers to bind, which checks each required child in turn. It either returns a complete
 * binding or throws, naming the first absent ID.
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

public final class FragmentOurArenaTeamsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton ourArenaFavoriteButton;

  @NonNull
  public final AppCompatTextView ourArenaSportTitle;

  @NonNull
  public final AppCompatImageView ourArenaTeamImage;

  @NonNull
  public final AppCompatTextView ourArenaTeamName;

  public FragmentOurArenaTeamsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton ourArenaFavoriteButton,
      @NonNull AppCompatTextView ourArenaSportTitle, @NonNull AppCompatImageView ourArenaTeamImage,
      @NonNull AppCompatTextView ourArenaTeamName) {
    this.rootView = rootView;
    this.ourArenaFavoriteButton = ourArenaFavoriteButton;
    this.ourArenaSportTitle = ourArenaSportTitle;
    this.ourArenaTeamImage = ourArenaTeamImage;
    this.ourArenaTeamName = ourArenaTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurArenaTeamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurArenaTeamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so the returned
    // root is always the item layout itself; a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_our_arena_teams_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurArenaTeamsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.our_arena_favorite_button;
      // findChildViewById infers its return type from the assignment, so a view of a different
      // class under this ID fails here with ClassCastException, not with the missing-view
      // exception.
      AppCompatImageButton ourArenaFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaFavoriteButton == null) {
        break missingId;
      }

      id = R.id.our_arena_sport_title;
      AppCompatTextView ourArenaSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaSportTitle == null) {
        break missingId;
      }

      id = R.id.our_arena_team_image;
      AppCompatImageView ourArenaTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamImage == null) {
        break missingId;
      }

      id = R.id.our_arena_team_name;
      AppCompatTextView ourArenaTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamName == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found, so a wrong root type surfaces only
      // once every ID lookup has passed.
      return new FragmentOurArenaTeamsItemBinding((RelativeLayout) rootView, ourArenaFavoriteButton,
          ourArenaSportTitle, ourArenaTeamImage, ourArenaTeamName);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null, and
    // getResourceName turns it into the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
