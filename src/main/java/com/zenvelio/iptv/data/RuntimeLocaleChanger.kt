/*
 * Applies the locale saved in Prefs, either by updating an existing context's resources or by
 * returning a new context built for that locale. Both paths also set the JVM default locale.
 */
package com.zenvelio.iptv.data

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

/**
 *  Utility class to programmatically change the app locale.
 */
object RuntimeLocaleChanger {
    /**
     * Converts from string format to locale
     */
    fun parseLocale(locale: String?): Locale? {
        // Splits on underscores and drops trailing empty parts. For example, sr_RS gives language
        // sr and country RS, and a single part gives only a language. Parts after the second are
        // ignored, and null falls back to English.
        val parts = locale?.split("_".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        return if (parts != null) {
            if (parts.isNotEmpty()) {
                if (parts.size == 1) Locale(parts[0]) else Locale(parts[0], parts[1])
            } else Locale.ENGLISH
        } else Locale.ENGLISH
    }

    fun overrideLocale(context: Context, prefs: Prefs) {
        var locale = parseLocale(prefs.locale)
        if (locale == null) {
            locale = Locale.getDefault()
        }
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)

        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        // When given a non-application context, also updates the application's resources, so both
        // resolve in the same locale.
        if (context != context.applicationContext) {
            val appResources = context.applicationContext.resources
            appResources.updateConfiguration(config, appResources.displayMetrics)
        }
    }

    fun wrapContext(context: Context?, prefs: Prefs?): Context? {
        val locale = parseLocale(prefs?.locale)
        if (locale == null) return context
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        return context?.createConfigurationContext(config)
    }
}
