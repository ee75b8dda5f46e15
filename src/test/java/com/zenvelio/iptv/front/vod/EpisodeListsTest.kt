package com.zenvelio.iptv.front.vod

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import com.zenvelio.iptv.front.vod.tvshows.details.season.TvShowEpisodeAdapter
import com.zenvelio.iptv.front.vod.tvshows.player.adapter.TvShowEpisodeAdapterSimple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EpisodeListsTest {

    private fun episode(id: Int, season: Int, number: Int) =
        TvShowEpisode(episodeId = id, seasonNumber = season, episodeNumber = number, description = "about $id")

    @Test
    fun nextAndPreviousEpisodeCrossSeasons() {
        val first = TvShowSeason(seasonNumber = 1, episodesList = listOf(episode(11, 1, 1), episode(12, 1, 2)))
        val second = TvShowSeason(seasonNumber = 2, episodesList = listOf(episode(21, 2, 1)))
        val adapter = TvShowEpisodeAdapterSimple { _, _ -> }
        adapter.updateEpisodes(listOf(first, second), episode(12, 1, 2))

        assertEquals(21, adapter.getNextEpisode()?.episodeId)
        assertEquals(12, adapter.getPreviousEpisode()?.episodeId)
        assertEquals(11, adapter.getPreviousEpisode()?.episodeId)
        // At either end the playing episode stays.
        assertEquals(11, adapter.getPreviousEpisode()?.episodeId)
    }

    @Test
    fun episodeRowPlaysAtOnceAndInfoAsksFirst() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val clicks = mutableListOf<Pair<Int, Boolean>>()
        val adapter = TvShowEpisodeAdapter { episode, _, showDialog -> clicks += episode.episodeId to showDialog }
        adapter.tvShowEpisodes = listOf(episode(11, 1, 1))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        holder.itemView.findViewById<android.view.View>(R.id.episode_play)!!.performClick()
        holder.itemView.findViewById<android.view.View>(R.id.episode_info)!!.performClick()

        assertEquals(listOf(11 to false, 11 to true), clicks)
    }
}
