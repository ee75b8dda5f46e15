/*
 * Holds a verify reply with a required username and integer newuser.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyResponse(
  val username: String,
  val newuser: Int
)
