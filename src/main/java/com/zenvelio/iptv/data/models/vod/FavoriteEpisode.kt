/*
 * Room row in tb_favorite_episode recording a favorited episode with its show and season ids;
 * Parcelable.
 */
package com.zenvelio.iptv.data.models.vod

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_favorite_episode")
@Parcelize
data class FavoriteEpisode(
    var episodeId: Int = 0,
    var showId: Int = 0,
    var seasonId: Int = 0,
) : Parcelable
