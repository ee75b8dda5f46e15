/*
 * One row of the episode list; the adapter fills either the season or the episode, and a null
 * season marks an episode row.
 */
package com.zenvelio.iptv.front.vod.tvshows.player.adapter

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

data class SeasonData(val tvShowSeason: TvShowSeason? = null, val tvShowEpisode: TvShowEpisode? = null)
