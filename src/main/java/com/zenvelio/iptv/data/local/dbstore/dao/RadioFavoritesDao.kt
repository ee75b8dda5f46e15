/*
 * Reads tb_favorite_radios rows by group, by radio and group together, or by radio alone.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.radio.FavoriteRadio

@Dao
interface RadioFavoritesDao : BaseDao<FavoriteRadio> {
    /**
     * findOne ignores group_id and returns the first matching row when a radio has favorite rows
     * in several groups. findBy returns null unless both ids match.
     */
    @get:Query("SELECT * FROM tb_favorite_radios")
    val allFavorites: List<FavoriteRadio>?

    @Query("SELECT * FROM tb_favorite_radios WHERE group_id = :groupId")
    fun findRadiosForGroup(groupId: Int): List<FavoriteRadio>?

    @Query("SELECT * FROM tb_favorite_radios WHERE radioId = :radioId AND group_id = :groupId")
    fun findBy(radioId: Int, groupId: Int): FavoriteRadio?

    @Query("SELECT * FROM tb_favorite_radios WHERE radioId = :radioId")
    fun findOne(radioId: Int): FavoriteRadio?
}
