/*
 * Wraps the inflated VOD player layout and exposes its views as final typed fields, so callers can
 * reach each view without their own lookups. Control enters through one of the two inflate methods
 * or directly through bind. inflate builds the view tree from R.layout.activity_vod_player and
 * hands the root to bind. bind checks 31 child IDs in a fixed order and stops at the first one it
 * cannot find; if all are found, it passes them and the root to the constructor. The resulting
 * object holds only these references and keeps no other state.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

/**
 * Every field except rootView and videoPlayerContainer is filled by an ID lookup in bind. All
 * fields are final, so a binding never changes which views it points to, even if the tree is
 * altered later.
 */
public final class ActivityVodPlayerBinding implements ViewBinding {
  /**
   * The layout's root view, which bind requires to be a RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind gives it the same root object as rootView, so the two fields are the
   * same instance whenever the binding comes from bind.
   */
  @NonNull
  public final RelativeLayout videoPlayerContainer;

  /**
   * Typed as AppCompatSeekBar, so SeekBar methods such as setMax, setProgress and change listeners
   * are available through this field.
   */
  @NonNull
  public final AppCompatSeekBar vodEpgProgressBar;

  @NonNull
  public final AppCompatImageButton vodPlayerAddToFavourites;

  @NonNull
  public final MaterialTextView vodPlayerDescCastMembersText;

  @NonNull
  public final MaterialTextView vodPlayerDescDirectorText;

  @NonNull
  public final MaterialTextView vodPlayerDescLengthText;

  @NonNull
  public final MaterialTextView vodPlayerDescRatingText;

  @NonNull
  public final MaterialTextView vodPlayerDescText;

  @NonNull
  public final MaterialTextView vodPlayerDescTitle;

  @NonNull
  public final MaterialTextView vodPlayerDescYearText;

  @NonNull
  public final RelativeLayout vodPlayerDescriptionLayout;

  @NonNull
  public final MaterialTextView vodPlayerDirector;

  @NonNull
  public final FrameLayout vodPlayerDoubleTapLeft;

  @NonNull
  public final MaterialTextView vodPlayerDoubleTapLeftText;

  @NonNull
  public final FrameLayout vodPlayerDoubleTapRight;

  @NonNull
  public final MaterialTextView vodPlayerDoubleTapRightText;

  @NonNull
  public final AppCompatImageButton vodPlayerExitButton;

  @NonNull
  public final MaterialTextView vodPlayerLength;

  @NonNull
  public final LinearLayout vodPlayerLocalBottomControls;

  @NonNull
  public final MaterialTextView vodPlayerLocalEndTime;

  @NonNull
  public final RelativeLayout vodPlayerLocalLayout;

  @NonNull
  public final MediaRouteButton vodPlayerLocalMediaRouteButton;

  @NonNull
  public final AppCompatImageView vodPlayerLocalPlayPauseButton;

  @NonNull
  public final MaterialTextView vodPlayerLocalProgressTime;

  @NonNull
  public final MaterialTextView vodPlayerLocalStartTime;

  @NonNull
  public final LinearLayout vodPlayerLocalTopControls;

  /**
   * Typed as the Media3 PlayerView; this binding only holds the view and never sets a player on
   * it, so the caller has to attach one through setPlayer.
   */
  @NonNull
  public final PlayerView vodPlayerLocalView;

  @NonNull
  public final AppCompatImageButton vodPlayerOptionButton;

  @NonNull
  public final AppCompatImageView vodPlayerPosterImage;

  @NonNull
  public final MaterialTextView vodPlayerRating;

  @NonNull
  public final MaterialTextView vodPlayerTitle;

  @NonNull
  public final MaterialTextView vodPlayerYear;

  public ActivityVodPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoPlayerContainer, @NonNull AppCompatSeekBar vodEpgProgressBar,
      @NonNull AppCompatImageButton vodPlayerAddToFavourites,
      @NonNull MaterialTextView vodPlayerDescCastMembersText,
      @NonNull MaterialTextView vodPlayerDescDirectorText,
      @NonNull MaterialTextView vodPlayerDescLengthText,
      @NonNull MaterialTextView vodPlayerDescRatingText,
      @NonNull MaterialTextView vodPlayerDescText,
      @NonNull MaterialTextView vodPlayerDescTitle,
      @NonNull MaterialTextView vodPlayerDescYearText,
      @NonNull RelativeLayout vodPlayerDescriptionLayout,
      @NonNull MaterialTextView vodPlayerDirector,
      @NonNull FrameLayout vodPlayerDoubleTapLeft,
      @NonNull MaterialTextView vodPlayerDoubleTapLeftText,
      @NonNull FrameLayout vodPlayerDoubleTapRight,
      @NonNull MaterialTextView vodPlayerDoubleTapRightText,
      @NonNull AppCompatImageButton vodPlayerExitButton,
      @NonNull MaterialTextView vodPlayerLength,
      @NonNull LinearLayout vodPlayerLocalBottomControls,
      @NonNull MaterialTextView vodPlayerLocalEndTime,
      @NonNull RelativeLayout vodPlayerLocalLayout,
      @NonNull MediaRouteButton vodPlayerLocalMediaRouteButton,
      @NonNull AppCompatImageView vodPlayerLocalPlayPauseButton,
      @NonNull MaterialTextView vodPlayerLocalProgressTime,
      @NonNull MaterialTextView vodPlayerLocalStartTime,
      @NonNull LinearLayout vodPlayerLocalTopControls, @NonNull PlayerView vodPlayerLocalView,
      @NonNull AppCompatImageButton vodPlayerOptionButton,
      @NonNull AppCompatImageView vodPlayerPosterImage,
      @NonNull MaterialTextView vodPlayerRating, @NonNull MaterialTextView vodPlayerTitle,
      @NonNull MaterialTextView vodPlayerYear) {
    this.rootView = rootView;
    this.videoPlayerContainer = videoPlayerContainer;
    this.vodEpgProgressBar = vodEpgProgressBar;
    this.vodPlayerAddToFavourites = vodPlayerAddToFavourites;
    this.vodPlayerDescCastMembersText = vodPlayerDescCastMembersText;
    this.vodPlayerDescDirectorText = vodPlayerDescDirectorText;
    this.vodPlayerDescLengthText = vodPlayerDescLengthText;
    this.vodPlayerDescRatingText = vodPlayerDescRatingText;
    this.vodPlayerDescText = vodPlayerDescText;
    this.vodPlayerDescTitle = vodPlayerDescTitle;
    this.vodPlayerDescYearText = vodPlayerDescYearText;
    this.vodPlayerDescriptionLayout = vodPlayerDescriptionLayout;
    this.vodPlayerDirector = vodPlayerDirector;
    this.vodPlayerDoubleTapLeft = vodPlayerDoubleTapLeft;
    this.vodPlayerDoubleTapLeftText = vodPlayerDoubleTapLeftText;
    this.vodPlayerDoubleTapRight = vodPlayerDoubleTapRight;
    this.vodPlayerDoubleTapRightText = vodPlayerDoubleTapRightText;
    this.vodPlayerExitButton = vodPlayerExitButton;
    this.vodPlayerLength = vodPlayerLength;
    this.vodPlayerLocalBottomControls = vodPlayerLocalBottomControls;
    this.vodPlayerLocalEndTime = vodPlayerLocalEndTime;
    this.vodPlayerLocalLayout = vodPlayerLocalLayout;
    this.vodPlayerLocalMediaRouteButton = vodPlayerLocalMediaRouteButton;
    this.vodPlayerLocalPlayPauseButton = vodPlayerLocalPlayPauseButton;
    this.vodPlayerLocalProgressTime = vodPlayerLocalProgressTime;
    this.vodPlayerLocalStartTime = vodPlayerLocalStartTime;
    this.vodPlayerLocalTopControls = vodPlayerLocalTopControls;
    this.vodPlayerLocalView = vodPlayerLocalView;
    this.vodPlayerOptionButton = vodPlayerOptionButton;
    this.vodPlayerPosterImage = vodPlayerPosterImage;
    this.vodPlayerRating = vodPlayerRating;
    this.vodPlayerTitle = vodPlayerTitle;
    this.vodPlayerYear = vodPlayerYear;
  }

  /**
   * Returns the root as a RelativeLayout, a narrower type than the View that ViewBinding declares,
   * so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false. With no parent,
   * LayoutInflater cannot turn the root's XML layout attributes into layout parameters.
   */
  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced for
   * addView.
   */
  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout parameters
    // from the parent without adding the view. bind therefore always receives the layout's own
    // root, not the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_vod_player, parent, false);
    // Attaching happens here, after inflation, so the view joins the parent with the layout
    // parameters set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each required ID and returns a binding only if all 31 are
   * found; otherwise it throws. It also works on a tree that was inflated some other way, as long
   * as the root is a RelativeLayout with those descendants.
   */
  @NonNull
  public static ActivityVodPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // A labeled block: any break missingId skips the return and lands on the exception code below.
    // The label does not clash with the later String missingId, because labels and variables are
    // separate names in Java.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout videoPlayerContainer = (RelativeLayout) rootView;

      // Lookups run in alphabetical order of ID name. When several views are absent, only the
      // first in this order is reported; for example, vod_epg_progress_bar is named before
      // vod_player_year.
      id = R.id.vod_epg_progress_bar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup. The result type is inferred
      // from the variable, so a view with this ID but a different class fails here with
      // ClassCastException instead of reaching the null check.
      AppCompatSeekBar vodEpgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vodEpgProgressBar == null) {
        break missingId;
      }

      id = R.id.vod_player_add_to_favourites;
      AppCompatImageButton vodPlayerAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerAddToFavourites == null) {
        break missingId;
      }

      id = R.id.vod_player_desc_cast_members_text;
      MaterialTextView vodPlayerDescCastMembersText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescCastMembersText == null) {
        break missingId;
      }

      id = R.id.vod_player_desc_director_text;
      MaterialTextView vodPlayerDescDirectorText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescDirectorText == null) {
        break missingId;
      }

      id = R.id.vod_player_desc_length_text;
      MaterialTextView vodPlayerDescLengthText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescLengthText == null) {
        break missingId;
      }

      id = R.id.vod_player_desc_rating_text;
      MaterialTextView vodPlayerDescRatingText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescRatingText == null) {
        break missingId;
      }

      id = R.id.vod_player_desc_text;
      MaterialTextView vodPlayerDescText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescText == null) {
        break missingId;
      }

      id = R.id.vod_player_desc_title;
      MaterialTextView vodPlayerDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescTitle == null) {
        break missingId;
      }

      id = R.id.vod_player_desc_year_text;
      MaterialTextView vodPlayerDescYearText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescYearText == null) {
        break missingId;
      }

      id = R.id.vod_player_description_layout;
      RelativeLayout vodPlayerDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.vod_player_director;
      MaterialTextView vodPlayerDirector = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDirector == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_left;
      FrameLayout vodPlayerDoubleTapLeft = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapLeft == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_left_text;
      MaterialTextView vodPlayerDoubleTapLeftText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapLeftText == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_right;
      FrameLayout vodPlayerDoubleTapRight = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapRight == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_right_text;
      MaterialTextView vodPlayerDoubleTapRightText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapRightText == null) {
        break missingId;
      }

      id = R.id.vod_player_exit_button;
      AppCompatImageButton vodPlayerExitButton = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerExitButton == null) {
        break missingId;
      }

      id = R.id.vod_player_length;
      MaterialTextView vodPlayerLength = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLength == null) {
        break missingId;
      }

      id = R.id.vod_player_local_bottom_controls;
      LinearLayout vodPlayerLocalBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalBottomControls == null) {
        break missingId;
      }

      id = R.id.vod_player_local_end_time;
      MaterialTextView vodPlayerLocalEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalEndTime == null) {
        break missingId;
      }

      id = R.id.vod_player_local_layout;
      RelativeLayout vodPlayerLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalLayout == null) {
        break missingId;
      }

      id = R.id.vod_player_local_media_route_button;
      MediaRouteButton vodPlayerLocalMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.vod_player_local_play_pause_button;
      AppCompatImageView vodPlayerLocalPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.vod_player_local_progress_time;
      MaterialTextView vodPlayerLocalProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalProgressTime == null) {
        break missingId;
      }

      id = R.id.vod_player_local_start_time;
      MaterialTextView vodPlayerLocalStartTime = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalStartTime == null) {
        break missingId;
      }

      id = R.id.vod_player_local_top_controls;
      LinearLayout vodPlayerLocalTopControls = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalTopControls == null) {
        break missingId;
      }

      id = R.id.vod_player_local_view;
      PlayerView vodPlayerLocalView = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalView == null) {
        break missingId;
      }

      id = R.id.vod_player_option_button;
      AppCompatImageButton vodPlayerOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerOptionButton == null) {
        break missingId;
      }

      id = R.id.vod_player_poster_image;
      AppCompatImageView vodPlayerPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerPosterImage == null) {
        break missingId;
      }

      id = R.id.vod_player_rating;
      MaterialTextView vodPlayerRating = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerRating == null) {
        break missingId;
      }

      id = R.id.vod_player_title;
      MaterialTextView vodPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerTitle == null) {
        break missingId;
      }

      id = R.id.vod_player_year;
      MaterialTextView vodPlayerYear = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerYear == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The second cast of rootView to
      // RelativeLayout cannot fail, since the same cast already passed at the start of the block.
      return new ActivityVodPlayerBinding((RelativeLayout) rootView, videoPlayerContainer,
          vodEpgProgressBar, vodPlayerAddToFavourites, vodPlayerDescCastMembersText,
          vodPlayerDescDirectorText, vodPlayerDescLengthText, vodPlayerDescRatingText,
          vodPlayerDescText, vodPlayerDescTitle, vodPlayerDescYearText,
          vodPlayerDescriptionLayout, vodPlayerDirector, vodPlayerDoubleTapLeft,
          vodPlayerDoubleTapLeftText, vodPlayerDoubleTapRight, vodPlayerDoubleTapRightText,
          vodPlayerExitButton, vodPlayerLength, vodPlayerLocalBottomControls,
          vodPlayerLocalEndTime, vodPlayerLocalLayout, vodPlayerLocalMediaRouteButton,
          vodPlayerLocalPlayPauseButton, vodPlayerLocalProgressTime, vodPlayerLocalStartTime,
          vodPlayerLocalTopControls, vodPlayerLocalView, vodPlayerOptionButton,
          vodPlayerPosterImage, vodPlayerRating, vodPlayerTitle, vodPlayerYear);
    }
    // Turns the numeric ID into its full resource name. For example, R.id.vod_player_year gives
    // "com.zenvelio.iptv:id/vod_player_year".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding; the message ends with the full resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
