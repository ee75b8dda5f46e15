/*
 * Room row in tb_favorite_show holding one favorited show id; Parcelable.
 */
package com.zenvelio.iptv.data.models.vod

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_favorite_show")
@Parcelize
data class FavoriteShow(
    var showId: Int = 0
) : Parcelable
