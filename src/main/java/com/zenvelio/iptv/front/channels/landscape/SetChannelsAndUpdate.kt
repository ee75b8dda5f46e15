/*
 * Action emitted when the EPG switch returns to the channel list.
 */
package com.zenvelio.iptv.front.channels.landscape

data object SetChannelsAndUpdate : FullScreenAction()
