/*
 * Moshi adapter that turns JSON strings in the fixed pattern yyyy-MM-dd'T'HH:mm:ssZ into Joda
 * DateTime values and back.
 */
package com.zenvelio.iptv.data.remote.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class DateTimeOurArenaAdapter {
    companion object {
        private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
    }

    @FromJson
    fun fromJson(json: String?): DateTime? {
        return try {
            // Any exception, including a missing or malformed value, is printed and turned into
            // null instead of being thrown; the result is expressed in the CET zone.
            dateTimeFormatter.withZone(DateTimeZone.forID("CET")).parseDateTime(json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @ToJson
    fun toJson(dateTime: DateTime?): String {
        return dateTimeFormatter.print(dateTime)
    }
}
