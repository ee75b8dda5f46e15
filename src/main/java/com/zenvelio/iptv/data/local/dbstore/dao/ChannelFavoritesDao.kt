/*
 * Reads tb_favorite_channels rows by group, by channel and group together, or by channel alone.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.channel.FavoriteChannel

@Dao
interface ChannelFavoritesDao : BaseDao<FavoriteChannel> {
    /**
     * The radioId parameters are bound to the channelId column. If one channel has favorite rows
     * in several groups, findOne returns whichever matching row SQLite yields first.
     */
    @get:Query("SELECT * FROM tb_favorite_channels")
    val allFavorites: List<FavoriteChannel>?

    @Query("SELECT * FROM tb_favorite_channels WHERE group_id = :groupId")
    fun findRadiosForGroup(groupId: Int): List<FavoriteChannel>?

    @Query("SELECT * FROM tb_favorite_channels WHERE channelId = :radioId AND group_id = :groupId")
    fun findBy(radioId: Int, groupId: Int): FavoriteChannel?

    @Query("SELECT * FROM tb_favorite_channels WHERE channelId = :radioId")
    fun findOne(radioId: Int): FavoriteChannel?
}
