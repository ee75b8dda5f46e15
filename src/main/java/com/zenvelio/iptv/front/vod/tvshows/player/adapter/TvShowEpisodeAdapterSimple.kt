/*
 * Lists the seasons as one flat list in which each season header row is followed by its episodes.
 * Header rows use view type 1 and episode rows view type 0. playingEpisodeIndex is a position in
 * that list, so headers are counted. episodeIndexMap keeps episode row positions in ascending
 * order, and next and previous use it to step past headers. selectEpisode moves the index without
 * notifying, so the indicator only changes when rows are rebound.
 */
package com.zenvelio.iptv.front.vod.tvshows.player.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

import java.util.LinkedHashMap

class TvShowEpisodeAdapterSimple(
    private val onItemClickListener: (TvShowEpisode, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: ArrayList<SeasonData> = arrayListOf()
    var playingEpisodeIndex: Int = -1
    private val episodeIndexMap: LinkedHashMap<Int, TvShowEpisode> = linkedMapOf()

    fun updateEpisodes(seasons: List<TvShowSeason>, currentEpisode: TvShowEpisode?) {
        // Reset first so that a currentEpisode missing from the new list leaves the index at -1.
        playingEpisodeIndex = -1
        items.clear()
        episodeIndexMap.clear()
        seasons.forEach { season ->
            items.add(SeasonData(season))
            season.episodesList.forEach { episode ->
                items.add(SeasonData(tvShowEpisode = episode))
            }
        }
        // Seasons S1 with two episodes and S2 with one give rows [S1, E, E, S2, E], so the map
        // keys are 1, 2 and 4.
        items.forEachIndexed { index, seasonData ->
            seasonData.tvShowEpisode?.let { episode ->
                episodeIndexMap[index] = episode
                // If an episodeId appears twice, the later row wins.
                if (currentEpisode != null && episode.episodeId == currentEpisode.episodeId) {
                    playingEpisodeIndex = index
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if (items[position].tvShowSeason == null) {
            return 0 // episode
        }
        return 1 // season
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_season_simple, parent, false)
            SeasonViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_episode_simple, parent, false)
            SimpleEpisodeViewHolder(view)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeasonViewHolder) {
            holder.bind(items[position].tvShowSeason)
        }
        if (holder is SimpleEpisodeViewHolder) {
            holder.bind(
                items[position].tvShowEpisode,
                onItemClickListener,
                playingEpisodeIndex
            )
        }
    }

    fun selectEpisode(position: Int): TvShowEpisode? {
        // -1 yields null and leaves playingEpisodeIndex unchanged.
        if (position == -1) return null
        if (position >= items.size || position < 0) {
            return null
        }
        // A season header position is accepted too: the index moves there and null is returned.
        playingEpisodeIndex = position
        return items[position].tvShowEpisode
    }

    /**
     * Picks the first episode key above the current index; with keys 1, 2, 4 and index 2 it gives
     * 4. With -1 it gives the first episode, and at the last episode it returns the current one
     * again.
     */
    fun getNextEpisode(): TvShowEpisode? {
        var next: Int = playingEpisodeIndex
        for (key in episodeIndexMap.keys) {
            if (key > playingEpisodeIndex) {
                next = key
                break
            }
        }
        return selectEpisode(next)
    }

    /**
     * Keeps the last key below the current index, which is the nearest earlier episode; with keys
     * 1, 2, 4 and index 4 it gives 2. At the first episode the current one is returned, and at -1
     * the result is null.
     */
    fun getPreviousEpisode(): TvShowEpisode? {
        var prev: Int = playingEpisodeIndex
        for (key in episodeIndexMap.keys) {
            if (key < playingEpisodeIndex) {
                prev = key
            }
        }
        return selectEpisode(prev)
    }

    /**
     * Matches by episodeId, as updateEpisodes does: the episode handed in from the season screen
     * is loaded without the show's title and poster, so it never equals the list's copy. The last
     * matching row wins.
     */
    fun getPosition(item: TvShowEpisode?): Int {
        var position = -1
        for (i in items.indices) {
            // A null item never matches, so the result is -1.
            if (item != null && item.episodeId == items[i].tvShowEpisode?.episodeId) {
                position = i
            }
        }
        return position
    }
}
