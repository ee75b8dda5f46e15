/*
 * Handles a click on a full EPG list item by passing the channel, the programme and the holder's
 * adapter position to an optional EpgFragment.Callback. The constructor that is used fixes the
 * action: the programme-first one sets 1, which opens details, and the callback-first one sets 0,
 * which plays the programme. The position is read at click time, so it reflects the holder's
 * binding at that moment.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.front.channels.adapters.epg.full.EpgFullViewHolder
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.shared.utils.cetNowTime

class EpgItemClickListener : View.OnClickListener {
    constructor(
        programme: ChannelEpgProgramme,
        callback: EpgFragment.Callback?,
        channel: Channel,
        holder: EpgFullViewHolder
    ) {
        this.action = 1
        this.programme = programme
        this.callback = callback
        this.channel = channel
        this.holder = holder
    }

    constructor(
        callback: EpgFragment.Callback?,
        channel: Channel,
        programme: ChannelEpgProgramme,
        holder: EpgFullViewHolder
    ) {
        this.action = 0
        this.callback = callback
        this.channel = channel
        this.programme = programme
        this.holder = holder
    }

    // 0 plays the programme, any other value opens its details once it has started
    private val action: Int
    private val programme: ChannelEpgProgramme
    private val callback: EpgFragment.Callback?
    private val channel: Channel
    private val holder: EpgFullViewHolder

    override fun onClick(view: View) {
        when (action) {
            0 -> callback?.playEpgInDetails(channel, programme, holder.bindingAdapterPosition)
            else -> if (programme.startInDateTime.isBefore(cetNowTime())) {
                callback?.openEpgDetails(channel, programme, holder.bindingAdapterPosition)
            }
        }
    }

}
