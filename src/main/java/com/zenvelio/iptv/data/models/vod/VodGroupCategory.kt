/*
 * Names VOD group categories by the exact label they arrive with, covering genres, curated lists,
 * regional collections and favorites, and resolves a received label back to its constant.
 */
package com.zenvelio.iptv.data.models.vod

/**
 * vodName is the label as received; getCategoryBy compares it exactly, so its spelling and case
 * must match the incoming text.
 */
enum class VodGroupCategory(private val vodName: String?) {

    ACTION("Action"),
    ADVENTURE("Adventure"),
    ANIMATION("Animation"),
    BIOGRAPHY("Biography"),
    COMEDY("Comedy"),
    CRIME("Crime"),
    DOCUMENTARY("Documentary"),
    FAMILY("Family"),
    FANTASY("Fantasy"),
    NOIR("Film-Noir"),
    HISTORY("History"),
    HORROR("Horror"),
    MUSIC("Music"),
    MUSICAL("Musical"),
    MYSTERY("Mystery"),
    ROMANTIC("Romance"),
    SF("Sci-Fi"),
    SHORT("Short"),
    SPORT("Sport"),
    THRILLER("Thriller"),
    WAR("War"),
    WESTERN("Western"),


    CLASSIC("CLASSIC MOVIES"),
    CULT("CULT MOVIES"),
    DRAMA("Drama"),
    WORLD_CINEMA("WORLD CINEMA"),
    INDEPENDENT("INDEPENDENT MOVIES"),
    NEW_RELEASES("NEW RELEASES"),
    RECOMMENDED("RECOMMENDED FOR YOU"),
    MY_LIST("MY LIST"),

    SITCOM("SITCOM"),
    REGIONAL_SHOWS("Regionalne serije"),
    TV_DRAMA("TV Drama"),

    YU_MOVIES("EX-YU FILMOVI"),
    YU_SHOWS("EX-YU TV SERIJE"),
    YU_SITCOMS("EX-YU SITKOMI"),
    YU_DOCUMENTARIES("EX-YU DOKUMENTARNI FILMOVI"),
    YU_ANIMATION("EX-YU ANIMACIJA"),


    DOMESTIC("Domaći filmovi"),
    FOREIGN("Strani filmovi"),
    ADULT("Filmovi za odrasle"),

    DOMESTIC_SHOWS("Domaće serije"),
    FOREIGN_SHOWS("Strane serije"),
    REALITY("REALITY TV"),

    FAVORITES("Favorites"),

    UNKNOWN("");

    /**
     * Returns the stored label; since every label is distinct, getCategoryBy of this value gives
     * back the same constant.
     */
    fun toReceivedString(): String? {
        return vodName
    }

    companion object {
        /**
         * Scans entries in declaration order using exact, case-sensitive equality; "Drama" gives
         * DRAMA, but "DRAMA" or null gives UNKNOWN.
         */
        fun getCategoryBy(type: String?): VodGroupCategory {
            for (vodGroupType in entries) {
                if (vodGroupType.vodName == type) {
                    return vodGroupType
                }
            }
            return UNKNOWN
        }
    }
}
