package com.zenvelio.iptv.data.models.channel

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date

/**
 * One EPG programme of a channel, stored in tb_channel_epg. episodeNum and channel come only from
 * the server and are not columns.
 */
@Entity(tableName = "tb_channel_epg")
@JsonClass(generateAdapter = true)
@Parcelize
data class ChannelEpgProgramme(
    @PrimaryKey var id: Long? = null,
    var contentId: Long? = null,
    var title: String? = null,
    var start: Date? = null,
    var stop: Date? = null,
    var desc: String? = null,
    var channelName: String? = null,
    var channelId: Int? = null,
    var homeGroup: String? = null,
    var homeGroupOrder: String? = null,
    var image: String? = null,
    var imageBig: String? = null,
    @Ignore var episodeNum: Int? = null,
    @Ignore var channel: String? = null,
) : Parcelable {
    /**
     * Start and end in CET, the zone the EPG is given in. A missing date gives the current time.
     */
    val startInDateTime: DateTime
        get() = DateTime(start, DateTimeZone.forID(Time.TIMEZONE))

    val endInDateTime: DateTime
        get() = DateTime(stop, DateTimeZone.forID(Time.TIMEZONE))

    val durationInSeconds: Int
        get() = if (start == null || stop == null) 0 else ((stop!!.time - start!!.time) / 1000).toInt()

    /**
     * True when the programme, shifted by timeDelay hours, has started and started no earlier than
     * maxDelay minutes ago, so it can still be played back.
     */
    fun isInDelayScope(maxDelay: Int, timeDelay: Int): Boolean {
        val now = cetNowTime()
        val shiftedStart = startInDateTime.plusHours(timeDelay)
        return shiftedStart.isBefore(now) && !shiftedStart.isBefore(now.minusMinutes(maxDelay))
    }
}
