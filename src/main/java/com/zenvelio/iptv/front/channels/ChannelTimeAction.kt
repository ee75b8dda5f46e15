/*
 * Playback requests the time handler emits: play from a skip time, or play a stream URL.
 */
package com.zenvelio.iptv.front.channels

import org.joda.time.DateTime

sealed class ChannelTimeAction {
  data class PlayFrom(val skipTime: DateTime?) : ChannelTimeAction()
  data class PlayProgrammeFromCurrentStream(val streamUrl: String?) : ChannelTimeAction()
}
