/*
 * Bundles configuration passed into the data layer; DataExoHelper sends provider.value in the
 * User-Agent and referer as the referer request header.
 */
package com.zenvelio.iptv.data

class PassableConstants(
    val debug: Boolean,
    val baseUrl: String,
    val epgEndpoint: String,
    val regEndpoint: String,
    val pushEndpoint: String,
    val configEndpoint: String,
    val highlightEndpoint: String,
    val ourArenaEndpoint: String,
    val version: String,
    val appName: String,
    val provider: Provider,
    val platform: Platform,
    val referer: String
)
