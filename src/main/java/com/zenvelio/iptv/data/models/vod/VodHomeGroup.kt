package com.zenvelio.iptv.data.models.vod

enum class VodHomeGroup(private val homeGroup: String?) {
    HOME("vod"),
    UNKNOWN(""),
    ;

    fun toReceivedString(): String? {
        return homeGroup
    }

    companion object {
        /**
         * Compares with the stored value ignoring case, so "vod" gives HOME. Anything else gives
         * UNKNOWN.
         */
        fun getHomeGroupBy(type: String): VodHomeGroup {
            for (homeGroup in entries) {
                if (type.equals(homeGroup.homeGroup, ignoreCase = true)) {
                    return homeGroup
                }
            }
            return UNKNOWN
        }
    }
}
