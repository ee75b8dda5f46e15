/*
 * Binds the vod details layout, a ScrollView root holding fifteen required children. They are nine
 * text views, a poster image, play and preview buttons, an add-to-user-list image button, and a
 * TabLayout with a ViewPager2 for seasons. inflate and bind share one validation path, so every
 * binding returned has all fifteen views present. The views are exposed as final fields for the
 * screen to fill and wire up.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityVodDetailsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialTextView vodActors;

  @NonNull
  public final AppCompatImageButton vodAddToUserList;

  @NonNull
  public final MaterialTextView vodAgeRating;

  @NonNull
  public final MaterialTextView vodDescription;

  @NonNull
  public final MaterialTextView vodDirector;

  @NonNull
  public final MaterialTextView vodDuration;

  @NonNull
  public final MaterialButton vodPlayItem;

  @NonNull
  public final AppCompatImageView vodPosterImage;

  @NonNull
  public final MaterialButton vodPreviewItem;

  @NonNull
  public final MaterialTextView vodRating;

  @NonNull
  public final MaterialTextView vodSeasons;

  /**
   * vodSeasonsTabs and vodSeasonsViewpager are separate fields; nothing in this class links the
   * tabs to the pager, so the user of the binding has to connect them.
   */
  @NonNull
  public final TabLayout vodSeasonsTabs;

  @NonNull
  public final ViewPager2 vodSeasonsViewpager;

  @NonNull
  public final MaterialTextView vodTitle;

  @NonNull
  public final MaterialTextView vodYear;

  /**
   * Views are taken positionally, in alphabetical order of field name. Nine parameters are
   * MaterialTextView and two are MaterialButton, so swapping two arguments of the same type still
   * compiles and silently mislabels the fields. Any caller other than bind must keep this order.
   */
  public ActivityVodDetailsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView vodActors, @NonNull AppCompatImageButton vodAddToUserList,
      @NonNull MaterialTextView vodAgeRating, @NonNull MaterialTextView vodDescription,
      @NonNull MaterialTextView vodDirector, @NonNull MaterialTextView vodDuration,
      @NonNull MaterialButton vodPlayItem, @NonNull AppCompatImageView vodPosterImage,
      @NonNull MaterialButton vodPreviewItem, @NonNull MaterialTextView vodRating,
      @NonNull MaterialTextView vodSeasons, @NonNull TabLayout vodSeasonsTabs,
      @NonNull ViewPager2 vodSeasonsViewpager, @NonNull MaterialTextView vodTitle,
      @NonNull MaterialTextView vodYear) {
    this.rootView = rootView;
    this.vodActors = vodActors;
    this.vodAddToUserList = vodAddToUserList;
    this.vodAgeRating = vodAgeRating;
    this.vodDescription = vodDescription;
    this.vodDirector = vodDirector;
    this.vodDuration = vodDuration;
    this.vodPlayItem = vodPlayItem;
    this.vodPosterImage = vodPosterImage;
    this.vodPreviewItem = vodPreviewItem;
    this.vodRating = vodRating;
    this.vodSeasons = vodSeasons;
    this.vodSeasonsTabs = vodSeasonsTabs;
    this.vodSeasonsViewpager = vodSeasonsViewpager;
    this.vodTitle = vodTitle;
    this.vodYear = vodYear;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root get layout parameters from it, while the false
   * flag defers adding it. The manual addView then attaches the tree before bind validates it, so
   * a failed bind still leaves the root attached to parent.
   */
  @NonNull
  public static ActivityVodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order, each setting id first. A break therefore leaves id at
    // the first absent view, and only that one is named in the exception, even if later views are
    // also missing.
    missingId: {
      id = R.id.vod_actors;
      MaterialTextView vodActors = ViewBindings.findChildViewById(rootView, id);
      if (vodActors == null) {
        break missingId;
      }

      id = R.id.vod_add_to_user_list;
      AppCompatImageButton vodAddToUserList = ViewBindings.findChildViewById(rootView, id);
      if (vodAddToUserList == null) {
        break missingId;
      }

      id = R.id.vod_age_rating;
      MaterialTextView vodAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (vodAgeRating == null) {
        break missingId;
      }

      id = R.id.vod_description;
      MaterialTextView vodDescription = ViewBindings.findChildViewById(rootView, id);
      if (vodDescription == null) {
        break missingId;
      }

      id = R.id.vod_director;
      MaterialTextView vodDirector = ViewBindings.findChildViewById(rootView, id);
      if (vodDirector == null) {
        break missingId;
      }

      id = R.id.vod_duration;
      MaterialTextView vodDuration = ViewBindings.findChildViewById(rootView, id);
      if (vodDuration == null) {
        break missingId;
      }

      // vodPlayItem and vodPreviewItem are both MaterialButtons found only by id, so a layout that
      // swaps those two ids still binds and the buttons exchange roles.
      id = R.id.vod_play_item;
      MaterialButton vodPlayItem = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayItem == null) {
        break missingId;
      }

      id = R.id.vod_poster_image;
      AppCompatImageView vodPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (vodPosterImage == null) {
        break missingId;
      }

      id = R.id.vod_preview_item;
      MaterialButton vodPreviewItem = ViewBindings.findChildViewById(rootView, id);
      if (vodPreviewItem == null) {
        break missingId;
      }

      id = R.id.vod_rating;
      MaterialTextView vodRating = ViewBindings.findChildViewById(rootView, id);
      if (vodRating == null) {
        break missingId;
      }

      id = R.id.vod_seasons;
      MaterialTextView vodSeasons = ViewBindings.findChildViewById(rootView, id);
      if (vodSeasons == null) {
        break missingId;
      }

      id = R.id.vod_seasons_tabs;
      TabLayout vodSeasonsTabs = ViewBindings.findChildViewById(rootView, id);
      if (vodSeasonsTabs == null) {
        break missingId;
      }

      id = R.id.vod_seasons_viewpager;
      ViewPager2 vodSeasonsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vodSeasonsViewpager == null) {
        break missingId;
      }

      id = R.id.vod_title;
      MaterialTextView vodTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodTitle == null) {
        break missingId;
      }

      id = R.id.vod_year;
      MaterialTextView vodYear = ViewBindings.findChildViewById(rootView, id);
      if (vodYear == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the root is a
      // ScrollView and throws ClassCastException otherwise.
      return new ActivityVodDetailsBinding((ScrollView) rootView, vodActors, vodAddToUserList,
          vodAgeRating, vodDescription, vodDirector, vodDuration, vodPlayItem, vodPosterImage,
          vodPreviewItem, vodRating, vodSeasons, vodSeasonsTabs, vodSeasonsViewpager, vodTitle,
          vodYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing layout element by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
