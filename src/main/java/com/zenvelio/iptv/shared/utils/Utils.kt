/*
 * Small shared helpers for locales, time-of-day strings, status bar colors and durations.
 */
package com.zenvelio.iptv.shared.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

object Utils {

    /**
     * Splits on underscores: "de_AT" gives a language and a country, "fr" gives a language only,
     * and null gives English. Parts after the second are ignored.
     */
    fun createLocaleFromSavedLanguage(languageCode: String? = "en"): Locale? {
        val parts: Array<String>? = languageCode?.split(Regex("_"))?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        return if (parts.isNullOrEmpty()) {
            Locale.ENGLISH
        } else if (parts.size == 1) {
            Locale(parts[0])
        } else {
            Locale(parts[0], parts[1])
        }
    }

    fun dateAsHmString(date: Date?): String {
        // A null date yields "00:00". This overload formats in CET, while the DateTime overload
        // below uses the date's own zone.
        return date?.let { Time.getSdfTime().format(it) } ?: "00:00"
    }

    fun dateAsHmString(date: DateTime?): String {
        return date?.let { Time.getSdf().print(date) } ?: "00:00"
    }

    @ColorInt
    fun makeStatusBarColor(@ColorInt color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Lowers brightness to 92 percent and keeps hue and saturation.
        hsv[2] *= 0.92f
        return Color.HSVToColor(hsv)
    }

    /**
     * Example: 3725 s gives "01:02", 125 s gives "02:05" and 45 s gives "00:45"; once hours
     * appear, the seconds are dropped.
     */
    fun timeFromSeconds(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        val stringHours = "%02d".format(hours)
        val stringMinutes = "%02d".format(minutes)
        val stringSecs = "%02d".format(secs)

        return if (hours > 0) {
            "$stringHours:$stringMinutes"
        } else if (minutes > 0) {
            "$stringMinutes:$stringSecs"
        } else {
            "00:$stringSecs"
        }
    }

}
