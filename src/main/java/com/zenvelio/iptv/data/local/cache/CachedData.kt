/*
 * Keeps in-memory copies of account info, live TV channel groups, radio groups, and VOD groups,
 * movies, shows and recommendations. updateGroups and setVodDataForTvDevice replace the stored
 * lists and drop adult content when it is not allowed. Readers can look up a group's channels by
 * id, and updateVodFavorites swaps a changed show into the show and recommendation lists.
 */
package com.zenvelio.iptv.data.local.cache

import com.zenvelio.iptv.data.local.MoviesAndShows
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.movies.Movie
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse

class CachedData {

    var info : AccountInfoResponse? = null
    private var tvGroupList = arrayListOf<ChannelGroup>()
    /**
     * The getter returns whatever list tvGroupList holds now. A reference taken before
     * clearCacheData keeps the old groups, because that method assigns a new list instead of
     * clearing the old one.
     */
    val tvGroups: List<ChannelGroup>
        get() = tvGroupList
    var radioGroups = mutableListOf<RadioGroup>()
    var groups = mutableListOf<VodGroup>()
    var shows = mutableListOf<VodItem>()
    var movies = mutableListOf<VodItem>()
    var recommendations = mutableListOf<VodItem>()

    /**
     * Only the channel groups and account info are reset. The radio, VOD and recommendation lists
     * keep their contents.
     */
    fun clearCacheData() {
        tvGroupList = arrayListOf()
        info = null
    }

    /**
     * The match is by showId, first in shows and then in recommendations. If the show is not in
     * shows, the method returns before recommendations is touched.
     */
    fun updateVodFavorites(show: TvShow) {
        val vodItem = show.vodItem

        val showIndex = shows.indexOfFirst { it.showId == show.showId }
        if (showIndex == -1) return
        shows[showIndex] = vodItem

        val recommendationsIndex = recommendations.indexOfFirst { it.showId == show.showId }
        if (recommendationsIndex == -1) return
        recommendations[recommendationsIndex] = vodItem
    }

    /**
     * Every group is scanned, so if several groups share the id, the last one wins. No match gives
     * an empty list; a match returns that group's own channel list.
     */
    fun findChannelsForGroup(groupId: Int): List<Channel> {
        var channels: List<Channel> = arrayListOf()
        tvGroupList.forEach {
            if (groupId == it.id) {
                channels = it.channels
            }
        }
        return channels
    }

    /**
     * Groups are filtered by content type, and movies and shows by category. Recommendations are
     * copied unfiltered. The existing lists are cleared and refilled, so references to them held
     * elsewhere see the new contents.
     */
    fun setVodDataForTvDevice(data: MoviesAndShows, adultAllowed: Boolean) {
        val vodGroups = (if (adultAllowed) data.groups else data.groups.filter { it.vodGroupContentType != VodGroupContentType.ADULT }).toMutableList()
        val movies  = if (adultAllowed) data.movies.map { it.vodItem } else data.movies.filter { it.vodGroupCategory != VodGroupCategory.ADULT }.map { it.vodItem }
        val shows = if (adultAllowed) data.shows.map { it.vodItem } else data.shows.filter { it.vodGroupCategory != VodGroupCategory.ADULT }.map { it.vodItem }

        groups.clear()
        groups.addAll(vodGroups)
        this.movies.clear()
        this.movies.addAll(movies)
        this.shows.clear()
        this.shows.addAll(shows)
        this.recommendations.clear()
        this.recommendations.addAll(data.recommendations)
    }

    /**
     * Favorites groups are always kept, even when empty. Other groups need at least one channel.
     * Example: Favorites(0), News(3), Empty(0), Adult(5) with adultDisabled true leaves Favorites
     * and News. The returned list is the internal one.
     */
    fun updateGroups(tvChannelGroups: List<ChannelGroup>, adultDisabled: Boolean): List<ChannelGroup> {
        tvGroupList.clear()

        tvChannelGroups.forEach {
            if (it.typeVodContent == VodGroupContentType.FAVORITES) {
                tvGroupList.add(it)
            } else {
                if (it.channels.isNotEmpty()) {
                    tvGroupList.add(it)
                }
            }
        }

        val adult = tvGroupList.find { it.typeVodContent == VodGroupContentType.ADULT }
        if (adultDisabled && adult != null) {
            tvGroupList.removeAll { it.typeVodContent == VodGroupContentType.ADULT }
        }

        return tvGroupList
    }
}
