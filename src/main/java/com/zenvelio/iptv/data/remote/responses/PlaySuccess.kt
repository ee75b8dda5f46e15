/*
 * Bundles a ready Media3 MediaSource with its URL, an optional live delay, a cast flag and a
 * mutable error.
 */
package com.zenvelio.iptv.data.remote.responses

import androidx.media3.exoplayer.source.MediaSource

data class PlaySuccess(
    val forCast: Boolean = false,
    val currentUrl: String,
    val liveDelay: Int?,
    val mediaSource: MediaSource,
    var error: Error? = null,
)
