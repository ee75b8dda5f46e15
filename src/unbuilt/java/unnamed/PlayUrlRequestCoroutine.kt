/*
 * Fetches a play URL from the view model's repository for the live flag, channel number and time,
 * then posts the result to the model's data.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.channel.ChannelPlayUrlViewModel
import org.joda.time.DateTime

class PlayUrlRequestCoroutine(
    private val model: ChannelPlayUrlViewModel,
    private val live: Boolean,
    private val channelNumber: Int?,
    private val time: DateTime
) {

    suspend fun execute() {
        // channelNumber must be non-null here, or !! throws.
        val result = model.repository.getPlayUrlWith(live, channelNumber!!, time)
        model.data.postValue(result)
    }
}
