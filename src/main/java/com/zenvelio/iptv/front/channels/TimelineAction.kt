/*
 * Playback requests: switch to a stream URL, or play from a given time.
 */
package com.zenvelio.iptv.front.channels

import org.joda.time.DateTime

sealed class TimelineAction {
    data class PlayWith(val streamUrl: String?) : TimelineAction()

    data class PlayFrom(val skipTime: DateTime?) : TimelineAction()
}
