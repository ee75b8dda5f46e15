package com.zenvelio.iptv.data.models.vod.shows

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A season with the episodes whose season_id is its seasonId.
 */
data class TvSeasonWithEpisodes(
    @Embedded val season: TvShowSeason,
    @Relation(parentColumn = "seasonId", entityColumn = "season_id")
    val episodes: List<TvShowEpisode> = ArrayList()
)
