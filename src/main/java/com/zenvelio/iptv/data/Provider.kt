/*
 * Maps each provider to a string value; ARENA and MPLAY share one.
 */
package com.zenvelio.iptv.data

enum class Provider(val value: String) {
    MTEL("go4yu"),
    ARENA("arena"),
    APOLLON("apollon"),
    KLIK("kliktv"),
    MPLAY("arena")
}
