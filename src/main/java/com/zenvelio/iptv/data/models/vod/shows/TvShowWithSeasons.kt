/*
 * Pairs one show with its seasons as a Parcelable; seasons default to empty.
 */
package com.zenvelio.iptv.data.models.vod.shows

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TvShowWithSeasons(
    val tvShow: TvShow,
    val seasonsList: List<TvShowSeason> = ArrayList()
) : Parcelable
