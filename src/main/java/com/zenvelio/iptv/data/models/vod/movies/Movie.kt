package com.zenvelio.iptv.data.models.vod.movies

import androidx.room.Entity
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodHomeGroup
import com.zenvelio.iptv.data.models.vod.VodItem

/**
 * One movie of the VOD catalogue, stored in tb_movies. favorite, watched and lastPlayTime are the
 * user's state.
 */
@Entity(tableName = "tb_movies")
data class Movie(
    var movieId: Int = 0,
    var title: String? = null,
    var originalTitle: String? = null,
    var playUrl: String? = null,
    var description: String? = null,
    var director: String? = null,
    var castMembers: String? = null,
    var year: Int? = null,
    var rating: String? = null,
    var length: Int? = null,
    var trailerUrl: String? = null,
    var posterUrl: String? = null,
    var smallPosterUrl: String? = null,
    var vodGroupCategory: VodGroupCategory = VodGroupCategory.UNKNOWN,
    var lastPlayTime: Long = 0,
    var ageRating: Int? = null,
    var vodHomeGroup: VodHomeGroup = VodHomeGroup.UNKNOWN,
    var homePosition: Int? = Int.MAX_VALUE,
    var vodContentType: VodContentType = VodContentType.MOVIES,
    var favorite: Boolean = false,
    var logoUrl: String? = null,
    var watched: Boolean = false,
) {
    /**
     * Rebuilt on every read, like the other VOD models.
     */
    val vodItem: VodItem
        get() = VodItem(
            itemId = movieId,
            title = title,
            originalTitle = originalTitle,
            getStreamUrl = playUrl,
            description = description,
            director = director,
            castMembers = castMembers,
            year = year,
            rating = rating,
            length = length,
            trailerUrl = trailerUrl,
            posterUrl = posterUrl,
            smallPosterUrl = smallPosterUrl,
            logoUrl = logoUrl,
            vodGroupCategory = vodGroupCategory,
            lastPlayTime = lastPlayTime,
            favorite = favorite,
            ageRating = ageRating,
            vodContentType = vodContentType,
            homePosition = homePosition,
            watched = watched
        )
}
