/*
 * Commands that ChannelPlayerController sends to its host through its callback.
 */
package com.zenvelio.iptv.front.channels

sealed class ChannelPlayerAction {
    data object ToggleControls : ChannelPlayerAction()
    data object RestartStream : ChannelPlayerAction()
    data class ShowPlayButton(val show: Boolean) : ChannelPlayerAction()
}
