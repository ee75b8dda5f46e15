package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.channel.Channel

class ChannelClickListener(
    private val channel: Channel,
    private val detailOrFullscreen: (channel: Channel, fullscreen: Boolean) -> Unit,
    // mode 0 passes false, any other mode passes true
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // the view's tag must hold a Channel
        v.tag as Channel
        // The listener's own channel is passed; the tag is only cast, never used.
        detailOrFullscreen(channel, mode != 0)
    }
}
