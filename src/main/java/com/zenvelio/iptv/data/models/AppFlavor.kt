/*
 * Enumerates flavor constants, each carrying a lowercase string value.
 */
package com.zenvelio.iptv.data.models

enum class AppFlavor(val value: String){
    GSS("gss"),
    OTTMK("ottmk"),
    GO4YU("go4yu"),
    CATELEKOM("catelekom"),
    BHBOSTEL("bhbostel"),
    ARENA("arena"),
    SUPERNOVA("supernova"),
    TOP_CHANNEL("topchannel"),
    KLIKTV("kliktv"),
    /**
     * MPLAY reuses ARENA's value, so lookups by value cannot tell them apart.
     */
    MPLAY(ARENA.value),
}
