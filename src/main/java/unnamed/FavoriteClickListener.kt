/*
 * Handles taps on a favorite button in channel and radio list rows. Each constructor stores the
 * row's item, its view holder, the button and a callback. The callback's real signature depends on
 * the row kind, which is recorded in type. onClick casts these values back according to type,
 * reports the item and its position to the callback, and updates the button's icon.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.radio.RadioListItem
import com.zenvelio.iptv.front.channels.adapters.channel.full.ChannelFullViewHolder
import com.zenvelio.iptv.front.main.listings.ChannelListingsViewHolder
import com.zenvelio.iptv.front.radio.RadioViewHolder
import com.zenvelio.iptv.shared.utils.bytesEqualTo
import com.zenvelio.iptv.utils.handleFavorite

class FavoriteClickListener : View.OnClickListener {

    /** 0: full channel row, 1: channel listings row, any other value: radio row. */
    val type: Int
    val btnFavorite: AppCompatImageButton
    /**
     * Stored untyped so that both callback shapes fit; onClick casts it back to the shape that
     * matches type.
     */
    val callback: Function<*>
    val item: Parcelable
    val holder: RecyclerView.ViewHolder

    constructor(btnFavorite: AppCompatImageButton,
                channelClickListener: (radio: RadioListItem, position: Int, isRadio: Boolean) -> Unit,
                actualChannel: RadioListItem,
                holder: RadioViewHolder) {

        // Radio rows always use type 2, which onClick handles in its else branch.
        this.type = 2
        this.btnFavorite = btnFavorite
        this.callback = channelClickListener
        this.item = actualChannel
        this.holder = holder
    }

    constructor(channelClickListener: (channel: Channel, position: Int) -> Unit,
                actualChannel: Channel,
                holder: RecyclerView.ViewHolder,
                btnFavorite: AppCompatImageButton,
                type: Int) {

        // Callers must pass 0 or 1 here, because any other value sends onClick to the radio
        // branch, whose casts expect a RadioListItem and a RadioViewHolder.
        this.type = type
        this.callback = channelClickListener
        this.item = actualChannel
        this.holder = holder
        this.btnFavorite = btnFavorite
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val channelClickListener = callback as (Channel, Int) -> Unit
                val actualChannel = item as Channel
                // For type 0 the holder must be a ChannelFullViewHolder, otherwise this cast
                // throws.
                val channelHolder = holder as ChannelFullViewHolder
                channelClickListener(actualChannel, channelHolder.bindingAdapterPosition)
                // The icon is set to the opposite of the favorite flag, as read after the callback
                // has run.
                btnFavorite.handleFavorite(!actualChannel.favorite)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val channelClickListener = callback as (Channel, Int) -> Unit
                val actualChannel = item as Channel
                val listingsHolder = holder as ChannelListingsViewHolder
                channelClickListener(actualChannel, listingsHolder.bindingAdapterPosition)
                btnFavorite.handleFavorite(!actualChannel.favorite)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val channelClickListener = callback as (RadioListItem, Int, Boolean) -> Unit
                val actualChannel = item as RadioListItem
                val radioHolder = holder as RadioViewHolder

                // The radio icon toggles by comparing drawable bytes rather than reading a stored
                // flag. If the button currently shows the unselected image, it switches to
                // selected. Any other image switches to unselected.
                if (btnFavorite.drawable.bytesEqualTo(ContextCompat.getDrawable(btnFavorite.context, R.drawable.ic_favorite_unselected))) {
                    btnFavorite.setImageResource(R.drawable.ic_favorite_selected)
                } else btnFavorite.setImageResource(R.drawable.ic_favorite_unselected)

                // Unlike the channel branches, this reports layoutPosition and passes true as the
                // radio flag, and it runs after the icon has already changed.
                channelClickListener(actualChannel, radioHolder.layoutPosition, true)
            }
        }
    }
}
