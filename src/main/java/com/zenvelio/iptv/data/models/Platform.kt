package com.zenvelio.iptv.data.models

/**
 * Enum class that represents the different platforms on which the app can run.
 */
enum class Platform(val value: String) {
    /**
     * Represents the mobile platform.
     */
    MOBILE("mobile"),

    /**
     * Represents the smart TV platform.
     */
    SMARTTV("smarttv")
}
