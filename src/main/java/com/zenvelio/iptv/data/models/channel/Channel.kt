/*
 * Defines a channel record that Room stores and Android can parcel, and converts it into a
 * home-screen channel item. Rows are keyed by channel id plus group id, so one channel can appear
 * once in each group.
 */
package com.zenvelio.iptv.data.models.channel

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.zenvelio.iptv.data.models.home.HomeItemChannel
import com.zenvelio.iptv.shared.utils.Text
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_channels", primaryKeys = ["channel_id", "group_id"])
@Parcelize
data class Channel(
    @ColumnInfo(name = "channel_id")
    var id: Int = -1,
    var name: String = Text.EMPTY,
    var iconUrl: String? = null,
    var iconUrlDark: String? = null,
    var channelUrl: String? = null,
    var xmlTvId: String? = null,
    var epgProvided: Boolean = false,
    var videoChannel: Boolean = false,
    var hlsProvided: Boolean = false,
    var maxDelay: Int = 0,
    @ColumnInfo(name = "group_id")
    var groupId: Int = 0,
    var groupName: String? = null,
    var position: Int = 0,
    var favorite: Boolean = false,
    var hasBets: Boolean = false,
) : Parcelable {
    /**
     * The caller's channelGroupId becomes the item's id, while the channel's own id goes to
     * channelId. The icon becomes bigImage and the dark icon becomes smallImage. Null URLs become
     * empty strings.
     */
    fun mapToHomeItemStream(channelGroupId: Long): HomeItemChannel {
        return HomeItemChannel().apply {
            id = channelGroupId
            channelId = this@Channel.id
            title = this@Channel.name ?: ""
            stream = channelUrl ?: ""
            bigImage = iconUrl ?: ""
            smallImage = iconUrlDark ?: ""
        }
    }
}
