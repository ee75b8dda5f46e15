/*
 * Holds one season of a show as a Room row in tb_season that can also travel in a Parcel, and maps
 * it onto the generic VodItem.
 */
package com.zenvelio.iptv.data.models.vod.shows

import android.os.Parcelable
import androidx.room.Entity
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a season can be built with no arguments; vodType starts as SEASON.
 */
@Entity(tableName = "tb_season")
@Parcelize
data class TvShowSeason(
    var seasonId: Int = 0,
    var showId: Int = 0,
    var showTitle: String = "",
    var seasonNumber: Int = 0,
    var seasonImage: String? = "",
    var episodesCount: Int? = 0,
    var trailerLink: String? = null,
    var vodType: VodContentType = VodContentType.SEASON,
    var favorite: Boolean = false,
    var watched: Boolean = false,
    var episodesList: List<TvShowEpisode> = ArrayList(),
    var poster: String? = null,
) : Parcelable {
    /**
     * Builds a new VodItem on each read, so later field changes never reach a copy already
     * returned; episodesList is not carried over.
     */
    val vodItem: VodItem
        get() {
            // Both itemId and seasonId carry seasonId, the title is the show's, and a null
            // episodesCount becomes 0.
            return VodItem(
                itemId = seasonId,
                title = showTitle,
                trailerUrl = trailerLink,
                posterUrl = seasonImage,
                episodesCount = episodesCount ?: 0,
                favorite = favorite,
                vodContentType = vodType,
                seasonNumber = seasonNumber,
                seasonId = seasonId,
                showId = showId,
                smallPosterUrl = poster,
                watched = watched
            )
        }
}
