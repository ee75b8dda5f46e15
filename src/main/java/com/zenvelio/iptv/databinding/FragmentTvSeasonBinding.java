/*
 * Binds the fragment_tv_season layout, whose root is itself a RecyclerView; the binding exposes
 * that single view both as rootView and as seriesEpisodesList. inflate hands the inflated view to
 * bind, which does no child lookups.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvelio.iptv.R;

public final class FragmentTvSeasonBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView seriesEpisodesList;

  public FragmentTvSeasonBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView seriesEpisodesList) {
    this.rootView = rootView;
    this.seriesEpisodesList = seriesEpisodesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tv_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvSeasonBinding bind(@NonNull View rootView) {
    // With no child lookup whose failure could be reported, a null root is rejected directly, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search takes place: the list is the root itself, so both fields point to one object, and
    // a root of any other type fails this cast with ClassCastException.
    RecyclerView seriesEpisodesList = (RecyclerView) rootView;

    return new FragmentTvSeasonBinding((RecyclerView) rootView, seriesEpisodesList);
  }
}
