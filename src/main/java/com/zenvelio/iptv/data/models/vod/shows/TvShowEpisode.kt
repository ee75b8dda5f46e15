/*
 * Holds one episode of a show and turns it into a VodItem, the type that movies and shows also
 * produce, through vodItem.
 */
package com.zenvelio.iptv.data.models.vod.shows

import android.os.Parcelable
import androidx.room.Entity
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import kotlinx.parcelize.Parcelize

/**
 * One episode, stored in tb_episodes. The constructor order is the column order that the DAOs
 * read. ageRating is text here, unlike movies and shows.
 */
@Entity(tableName = "tb_episodes")
@Parcelize
data class TvShowEpisode(
    var episodeId: Int = 0,
    var showId: Int = 0,
    var showTitle: String = "",
    var title: String? = null,
    var originalTitle: String? = null,
    var streamUrl: String? = null,
    var description: String? = null,
    var director: String? = null,
    var castMembers: String? = null,
    var year: Int? = null,
    var length: Int? = null,
    var rating: String? = null,
    var trailerUrl: String? = null,
    var posterUrl: String? = null,
    var smallPosterUrl: String? = null,
    var seasonId: Int = 0,
    var seasonNumber: Int = 0,
    var episodeNumber: Int = 0,
    var ageRating: String? = null,
    var lastPlayTime: Long = 0,
    var vodType: VodContentType = VodContentType.EPISODE,
    var favorite: Boolean = false,
    var watched: Boolean = false,
) : Parcelable {
    /**
     * Built anew on each read. The text ageRating becomes a number through toIntOrNull, so "12"
     * gives 12 while "12+" or "" gives null. Unlike Movie and TvShow, no category, home position
     * or logo is passed, so VodItem's own defaults fill those fields. seasonId, seasonNumber,
     * showId and episodeNumber are carried over.
     */
    val vodItem: VodItem
        get() = VodItem(
            itemId = episodeId,
            title = title,
            originalTitle = originalTitle,
            getStreamUrl = streamUrl,
            description = description,
            director = director,
            castMembers = castMembers,
            year = year,
            rating = rating,
            length = length,
            trailerUrl = trailerUrl,
            posterUrl = posterUrl,
            smallPosterUrl = smallPosterUrl,
            lastPlayTime = lastPlayTime,
            favorite = favorite,
            ageRating = ageRating?.toIntOrNull(),
            vodContentType = vodType,
            seasonId = seasonId,
            seasonNumber = seasonNumber,
            showId = showId,
            episodeNumber = episodeNumber,
            watched = watched
        )
}
