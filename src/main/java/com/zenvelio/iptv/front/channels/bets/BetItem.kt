/*
 * Describes a bet section header row; the default type 1 selects the name-row layout.
 */
package com.zenvelio.iptv.front.channels.bets

data class BetItem(
    val name: String?,
    val id: String?,
    val active: String?,
    val specialValue: String?,
    val type: Int = 1,
)
