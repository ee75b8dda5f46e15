/*
 * Central date and time formatting helpers. The java.text factories build a new formatter on each
 * call, and most of them are pinned to the CET zone. The Joda formatters are created once and
 * reused.
 */
package com.zenvelio.iptv.shared.utils

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@SuppressLint("SimpleDateFormat")
object Time {
    /**
     * Zone ID applied by every java.text factory here except getExpireDateFormat.
     */
    const val TIMEZONE = "CET"

    fun getSdfTime(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
    }

    fun getSdfDate(): SimpleDateFormat {
        return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
    }

    fun getCompatTimestampFormat(): DateFormat {
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
    }

    /**
     * No zone is set, so this formatter formats and parses in the device's default zone.
     */
    fun getExpireDateFormat(): DateFormat {
        return SimpleDateFormat(("dd.MM.yyyy HH:mm:ss"), Locale.getDefault())
    }

    fun getAdapterDateFormat(): SimpleDateFormat {
        return SimpleDateFormat(("dd.MM.yyyy HH:mm"), Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
    }

    /**
     * Returns a calendar set to the current moment in CET.
     */
    fun getCalendarTimeZone(): Calendar {
        return Calendar.getInstance(TimeZone.getTimeZone(TIMEZONE)).apply {
            timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
    }

    fun getCompatDateFormat(): DateFormat {
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(TIMEZONE)
        }
    }

    /**
     * Joda formatters are immutable, so single instances are shared; they print in the zone of the
     * DateTime passed to them.
     */
    private val fullDateTimeFormatter = DateTimeFormat.forPattern("EEEE, MM.dd.yyyy HH:mm");

    private val hourMinuteFormatter = DateTimeFormat.forPattern("HH:mm");

    fun getDtf(): DateTimeFormatter {
        return fullDateTimeFormatter;
    }

    fun getSdf(): DateTimeFormatter {
        return hourMinuteFormatter;
    }

    /**
     * Builds a formatter on each call and prints in the receiver's own zone, unlike the CET-pinned
     * getCompatTimestampFormat, which uses the same pattern.
     */
    fun DateTime.toHomeGroupFormattedString(): String {
        val formatter = DateTimeFormat.forPattern("yyyyMMddHHmmss")
        return formatter.print(this)
    }
}
