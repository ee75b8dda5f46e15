package com.zenvelio.iptv.data.models.vod.shows

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodHomeGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import kotlinx.parcelize.Parcelize

/**
 * One show of the VOD catalogue, stored in tb_tv_show. seasonsList is filled by the data source,
 * not stored.
 */
@Entity(tableName = "tb_tv_show")
@Parcelize
data class TvShow(
    var showId: Int = 0,
    var title: String? = null,
    var originalTitle: String? = null,
    var streamUrl: String? = null,
    var description: String? = null,
    var director: String? = null,
    var castMembers: String? = null,
    var year: Int? = null,
    var rating: String? = null,
    var trailerUrl: String? = null,
    var posterUrl: String? = null,
    var smallPosterUrl: String? = null,
    var vodGroupCategory: VodGroupCategory = VodGroupCategory.UNKNOWN,
    var lastPlayTime: Long = 0,
    var seasonsCount: Int = 0,
    var episodesCount: Int = 0,
    var ageRating: Int? = null,
    var vodHomeGroup: VodHomeGroup = VodHomeGroup.UNKNOWN,
    var homePosition: Int? = Int.MAX_VALUE,
    var vodContentType: VodContentType = VodContentType.TV_SHOWS,
    var favorite: Boolean = false,
    var logoUrl: String? = null,
    var watched: Boolean = false,
    @Ignore var seasonsList: MutableList<TvShowSeason> = ArrayList(),
) : Parcelable {
    /**
     * Index in seasonsList of the season the details screen opens on; nothing supplies another,
     * so it is the first.
     */
    val defaultSeason: Int
        get() = 0

    /**
     * The poster address with its http scheme raised to https; other addresses stay as they are.
     */
    fun getPosterHttpsUrl(url: String?): String? =
        if (url?.startsWith("http://") == true) "https://" + url.removePrefix("http://") else url

    val vodItem: VodItem
        get() = VodItem(
            itemId = showId,
            title = title,
            originalTitle = originalTitle,
            getStreamUrl = streamUrl,
            description = description,
            director = director,
            castMembers = castMembers,
            year = year,
            rating = rating,
            trailerUrl = trailerUrl,
            posterUrl = posterUrl,
            smallPosterUrl = smallPosterUrl,
            logoUrl = logoUrl,
            vodGroupCategory = vodGroupCategory,
            lastPlayTime = lastPlayTime,
            favorite = favorite,
            seasonsCount = seasonsCount,
            episodesCount = episodesCount,
            ageRating = ageRating,
            vodContentType = vodContentType,
            homePosition = homePosition,
            showId = showId,
            watched = watched
        )
}
