/*
 * Updates whether a channel is enabled in a group through the view model's repository, then posts
 * the result to its data.
 */
package unnamed

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.viewmodels.channel.ChannelGroupsViewModel

private suspend fun UpdateChannelCoroutine(
    it: ChannelGroupsViewModel,
    channel: Channel,
    group: ChannelGroup,
    enable: Boolean
) {
    val result =  it.repository.updateChannel(channel, group, enable)

    // postValue can be called from a background thread.
    it.mutableData.postValue(result)
}
