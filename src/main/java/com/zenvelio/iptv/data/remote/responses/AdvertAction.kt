/*
 * Maps the integer action_type code in advert JSON to an enum constant, and back.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class AdvertAction(val value: Int) {
    NO_ACTION(0),
    OPEN_TV(1),
    OPEN_RADIO(2),
    OPEN_VOD(3),
    OPEN_SELF_CARE(4),
    OPEN_BALKAN_BET(5),
    OPEN_HIGHLIGHTS(6);

    companion object {
        /**
         * Returns null when no entry has this code or when code is null.
         */
        fun valueOf(code: Int?): AdvertAction? = entries.find { it.value == code }
    }

    class Adapter {
        @FromJson
        fun fromJson(value: Int): AdvertAction {
            // Codes that match no entry fall back to NO_ACTION instead of failing, so 9 reads as
            // NO_ACTION.
            return when (valueOf(value)) {
                OPEN_TV -> OPEN_TV
                OPEN_RADIO -> OPEN_RADIO
                OPEN_VOD -> OPEN_VOD
                OPEN_SELF_CARE -> OPEN_SELF_CARE
                OPEN_BALKAN_BET -> OPEN_BALKAN_BET
                OPEN_HIGHLIGHTS -> OPEN_HIGHLIGHTS
                else -> NO_ACTION
            }
        }

        @ToJson
        fun toJson(action: AdvertAction): Int = action.value
    }
}
