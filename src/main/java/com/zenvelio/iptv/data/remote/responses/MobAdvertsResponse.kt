/*
 * Ad listing response whose required "rows" key holds a list of Row entries.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobAdvertsResponse(
    @Json(name = "rows")
    val rows: List<Row>
) : BaseResponse()
