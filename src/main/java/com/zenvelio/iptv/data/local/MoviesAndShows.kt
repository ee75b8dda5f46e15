/*
 * Bundles a video-on-demand catalogue of groups, shows, movies and recommended items.
 */
package com.zenvelio.iptv.data.local

import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.movies.Movie
import com.zenvelio.iptv.data.models.vod.shows.TvShow

/**
 * Every list defaults to an empty ArrayList, so MoviesAndShows() yields an empty catalogue with no
 * nulls.
 */
data class MoviesAndShows(
    val groups: List<VodGroup> = ArrayList(),
    val shows: List<TvShow> = ArrayList(),
    val movies: List<Movie> = ArrayList(),
    val recommendations: List<VodItem> = ArrayList()
)
