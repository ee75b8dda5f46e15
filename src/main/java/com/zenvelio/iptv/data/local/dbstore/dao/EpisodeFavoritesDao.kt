/*
 * Lists tb_favorite_episode rows and finds one by its episode, season and show ids.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.vod.FavoriteEpisode

@Dao
interface EpisodeFavoritesDao : BaseDao<FavoriteEpisode> {
    /**
     * findBy needs all three ids to match, so the same episodeId under another season or show
     * returns null.
     */
    @get:Query("SELECT * FROM tb_favorite_episode")
    val allFavorites: List<FavoriteEpisode>?

    @Query("SELECT * FROM tb_favorite_episode WHERE episodeId = :episodeId AND season_id = :seasonId AND show_id = :showId")
    fun findBy(episodeId: Int, seasonId: Int, showId: Int): FavoriteEpisode?
}
