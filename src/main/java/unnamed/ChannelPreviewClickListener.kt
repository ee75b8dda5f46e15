/*
 * Click listener for a channel preview: kind 0 opens the preview's details through the callback
 * and any other kind plays it. A null callback makes clicks do nothing.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.front.main.previews.ChannelPreviewsAdapter

class ChannelPreviewClickListener(private val callback:ChannelPreviewsAdapter.Callback?, private val channel:Channel, private val kind:Int) : View.OnClickListener
{
	override fun onClick(v:View?)
	{
		with(kind) {

			when (this)
			{
				0 -> callback?.showDetailsForPreview(channel)
				else -> callback?.onPlayPreviewClicked(channel)
			}
		}
	}
}
