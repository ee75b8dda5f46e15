/*
 * Click listener that passes a channel and its holder's adapter position to the adapter callback,
 * with the flag false for mode 0 and true otherwise.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.front.channels.adapters.channel.full.ChannelFullViewHolder

internal class ChannelItemClickListener(
    private val adapterOnClick: (Channel, Int, Boolean) -> Unit,
    private val channel: Channel,
    private val holder: ChannelFullViewHolder,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) if the
        // holder is no longer bound.
        if (mode == 0) {
            adapterOnClick(
                channel,
                holder.bindingAdapterPosition,
                false
            )
        } else {
            adapterOnClick(
                channel,
                holder.bindingAdapterPosition,
                true
            )
        }
    }
}
