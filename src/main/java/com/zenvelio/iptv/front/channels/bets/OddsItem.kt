/*
 * Holds one bet's active odds row for the bets list, with a type code derived from how many odds
 * it carries.
 */
package com.zenvelio.iptv.front.channels.bets

import com.zenvelio.iptv.data.remote.responses.bet.Odd

data class OddsItem(
    val betId: String?,
    val betActive: String?,
    val specialValue: String?,
    val oddsList: List<Odd> = listOf(),
    val type: Int = when (oddsList.size) {
        /**
         * type is computed from oddsList at construction unless passed explicitly: two odds give
         * 2, three give 3, and any other count, including an empty list, gives -1.
         */
        2 -> 2
        3 -> 3
        else -> -1
    },
)
