/*
 * Wraps the required, non-null list of Config entries found under items.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigParameters(
    val items: List<Config>
)
