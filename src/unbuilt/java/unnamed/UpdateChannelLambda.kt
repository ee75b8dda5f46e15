/*
 * Passes the channel, group and enabled flag to the repository's updateChannel. Whatever it
 * returns is posted to the view model's mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.viewmodels.channel.ChannelUpdateViewModel

class UpdateChannelLambda(private val viewModel: ChannelUpdateViewModel,private val channel: Channel,private val group: ChannelGroup,private val enabled: Boolean){
    suspend operator fun invoke(){
        val result = viewModel.repository.updateChannel(channel, group, enabled)
        viewModel.mutableResult.postValue(result)
    }
}
