/*
 * Moshi adapter that maps JSON strings to java.util.Date and back using the timestamp format from
 * Time; text that does not parse throws ParseException instead of yielding null.
 */
package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.shared.utils.Time
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.util.Date

@Suppress("unused")
class EpgDateAdapter {
    @FromJson
    @Throws(ParseException::class)
    fun fromJson(value: String): Date? {
        return Time.getCompatTimestampFormat().parse(value)
    }

    @ToJson
    fun toJson(date: Date): String? {
        return Time.getCompatTimestampFormat().format(date)
    }
}
