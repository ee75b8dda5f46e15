/*
 * Holds the app's shared constants: the database name, numeric provider codes, hide-delay bounds
 * with a default between them, video scaling modes, playback network modes and two timer tag
 * names.
 */
package com.zenvelio.iptv.data

object DataConst {
    const val DB_NAME = "app-channels-db"

    const val MTS = 1
    const val MTEL_ME = 2
    const val MTEL_BH = 3
    const val SUPERNOVA = 4
    const val A1_SRBIJA = 5
    const val MTEL_MK = 6
    const val BALKAN_BET = 7

    const val HIDE_DELAY_MIN_VALUE = 5
    const val HIDE_DELAY_MAX_VALUE = 20
    const val HIDE_DELAY_DEF_VALUE = 10

    const val VIDEO_FILL = 0
    const val VIDEO_FIT = 1
    const val VIDEO_FIXED_WIDTH = 2
    const val VIDEO_FIXED_HEIGHT = 3
    const val VIDEO_ZOOM = 4

    const val MODE_NO_PLAYBACK = 0
    const val MODE_ONLY_WIFI_PLAYBACK = 1
    const val MODE_ALWAYS_PLAYBACK = 2

    const val HIDE_TIMER = "HIDE_TIMER"
    const val UPDATE_TIMER = "UPDATE_TIMER"
}
