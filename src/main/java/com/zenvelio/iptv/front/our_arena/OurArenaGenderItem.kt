/*
 * Pairs an id and optional name with a string resource id.
 */
package com.zenvelio.iptv.front.our_arena

import androidx.annotation.StringRes

data class OurArenaGenderItem(
    val id: Int,
    val name: String?,
    @StringRes
    val screenName: Int
)
