/*
 * Action carrying the current programme, or null when there is none.
 */
package com.zenvelio.iptv.front.channels.landscape

import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme

data class SetProgramme(val programme: ChannelEpgProgramme?) : FullScreenAction()
