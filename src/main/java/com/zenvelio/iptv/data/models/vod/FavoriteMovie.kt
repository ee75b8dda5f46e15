/*
 * Room row in tb_favorite_movie holding one favorited movie id; Parcelable.
 */
package com.zenvelio.iptv.data.models.vod

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_favorite_movie")
@Parcelize
data class FavoriteMovie(
    var movieId: Int = 0
) : Parcelable
