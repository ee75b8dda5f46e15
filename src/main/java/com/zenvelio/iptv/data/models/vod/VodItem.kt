/*
 * Holds the parcelable details of one video-on-demand record and turns it into a HomeItemVod entry
 * for the home screen. mapToHomeItemStream reads only this object's fields and returns a new item
 * each time.
 */
package com.zenvelio.iptv.data.models.vod

import android.os.Parcelable
import com.zenvelio.iptv.data.models.home.HomeItemVod
import com.zenvelio.iptv.data.models.home.HomeType
import kotlinx.parcelize.Parcelize

@Parcelize
data class VodItem(

    var itemId: Int = 0,

    var title: String? = null,
    var originalTitle: String? = "",
    var getStreamUrl: String? = "",
    var description: String? = "",
    var director: String? = "",
    var castMembers: String? = "",
    var year: Int? = -1,
    var rating: String? = "",
    var length: Int? = null,
    var trailerUrl: String? = null,
    var posterUrl: String? = null,
    var smallPosterUrl: String? = null,
    var logoUrl: String? = null,
    var vodGroupCategory: VodGroupCategory = VodGroupCategory.UNKNOWN,
    var lastPlayTime: Long = 0,

    var favorite: Boolean = false,
    var seasonsCount: Int = 0,
    var episodesCount: Int = 0,
    var ageRating: Int? = 0,
    var vodContentType: VodContentType = VodContentType.UNKNOWN,
    var homePosition: Int? = Int.MAX_VALUE,

    var seasonId: Int = 0,
    var seasonNumber: Int = 0,
    var showId: Int = 0,
    var episodeNumber: Int = 0,
    var first: Int = -1,

    var watched: Boolean = false
) : Parcelable {


    fun mapToHomeItemStream(): HomeItemVod {

        val homeItem = HomeItemVod()

        // Only MOVIES and TV_SHOWS get a specific home type; UNKNOWN, the default, and any other
        // value become UNIDENTIFIED.
        val type = when (vodContentType) {
            VodContentType.MOVIES -> HomeType.MOVIE
            VodContentType.TV_SHOWS -> HomeType.SHOW
            else -> HomeType.UNIDENTIFIED
        }

        homeItem.type = type
        homeItem.id = itemId.toLong()
        // Null text and image fields become empty strings, so the home item never receives null
        // for them.
        homeItem.title = title ?: ""
        homeItem.desc = description ?: ""
        homeItem.bigImage = posterUrl ?: ""
        homeItem.smallImage = smallPosterUrl ?: ""
        // The home item's stream is the trailer
        homeItem.stream = trailerUrl ?: ""
        // An untouched item keeps order Int.MAX_VALUE; only an explicit null homePosition gives
        // -1.
        homeItem.order = homePosition ?: -1
        // Year and rating pass through unchanged, so a default item carries year -1 and rating "".
        homeItem.year = year
        homeItem.score = rating

        return homeItem
    }
}
