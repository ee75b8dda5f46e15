/*
 * Holds one highlight event that Moshi reads from JSON and that Android can pass between
 * components as a Parcelable. The nullable start and stop values are in seconds and are turned
 * into CET DateTime values each time they are read. The age check compares the start time with the
 * current time.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days

@Parcelize
@JsonClass(generateAdapter = true)
data class HighlightEvent(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "cover") val cover: String?,
    @Json(name = "start") val start: Long?,
    @Json(name = "stop") val stop: Long?,
    @Json(name = "channel") val channel: HighlightsChannel?,
    @Json(name = "epg") val epg: HighlightsEpg?,
    @Json(name = "master") val master: MasterHighlight?
) : Parcelable {

    // Timestamps are in seconds; a missing value maps to -1 s
    val startDateTime:DateTime
        get() = DateTime((start ?: -1L) * 1000, DateTimeZone.forID("CET"))

    val stopDateTime:DateTime
        get() = DateTime((stop ?: -1L) * 1000, DateTimeZone.forID("CET"))

    /**
     * Days.daysBetween counts only whole days, so a start 7 days and 23 hours ago gives 7 and
     * returns false. A missing start maps to -1 s, just before 1970, so it returns true.
     */
    fun isMoreThan7DaysOld(): Boolean {
        val now = DateTime.now()
        val daysDiff = Days.daysBetween(startDateTime, now).days
        return daysDiff > 7
    }
}
