/*
 * A Moshi adapter, registered in APIClient's main Moshi, that reads and writes Date fields as
 * strings in the format returned by Time.getAdapterDateFormat.
 */
package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.shared.utils.Time
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

class DateAdapter {
    @FromJson
    fun fromJson(value: String): Date? {
        return Time.getAdapterDateFormat().parse(value)
    }

    @ToJson
    fun toJson(date: Date): String? {
        return Time.getAdapterDateFormat().format(date)

    }
}
