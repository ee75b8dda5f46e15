/*
 * Navigation contract that the host of every chat fragment must implement; each method receives
 * the selected channel, which may be null.
 */
package com.zenvelio.iptv.front.channels.portrait.chat

import com.zenvelio.iptv.data.models.channel.Channel

interface ChatCallback {
    fun openChatMain(channel: Channel?)
    fun openChatList(channel: Channel?)
    fun openChatJoin(channel: Channel?)
    fun openChatCreate(channel: Channel?)
}
