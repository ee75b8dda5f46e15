/*
 * Holds string keys for the sport, league, event and highlight items.
 */
package com.zenvelio.iptv.front.highlights

object HighlightConstants {
    const val SPORT_ITEM = "sport_item"
    const val LEAGUE_ITEM = "league_name_item"
    const val EVENT_ITEM = "event_item"
    const val HIGHLIGHT_ITEM = "highlight_item"
}
