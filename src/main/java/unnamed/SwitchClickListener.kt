/*
 * Routes clicks from many screens through one listener. The meaning of owner, extra1 and extra2
 * depends on kind, and each branch casts them to the types it expects. A mismatched combination
 * therefore fails with ClassCastException at click time, not at construction. Adapter positions
 * and the BooleanRef flag are read when the click happens, so they reflect the state at that
 * moment. Every kind other than 0 to 9 lands in the VodListActivity branch.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.radio.RadioListItem
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.front.channels.adapters.channel.simple.ChannelSimpleViewHolder
import com.zenvelio.iptv.front.channels.search.SearchChannelsViewHolder
import com.zenvelio.iptv.front.highlights.player.adapter.HighlightViewHolder
import com.zenvelio.iptv.front.login.billing.choose_activation.BillingActivationActivity
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.radio.RadioListActivity
import com.zenvelio.iptv.front.radio.RadioViewHolder
import com.zenvelio.iptv.front.vod.VodListActivity
import com.zenvelio.iptv.front.vod.tvshows.player.adapter.SimpleEpisodeViewHolder
import com.zenvelio.iptv.shared.utils.cetNowTime
import kotlin.jvm.internal.Ref

// Shared click listener; `kind` selects which screen's handler runs.
class SwitchClickListener(private val owner:Any, private val kind:Int, private val extra1:Any, private val extra2:Any) : View.OnClickListener
{
	override fun onClick(v:View)
	{
		with(kind) {

			when (this)
			{
				0 ->
				{
					val activity = owner as BillingActivationActivity
					val confirmationMsg = extra1 as String
					val confirmationButtonText = extra2 as String
					// The dialog is built only while the activity reports itself alive, so a click
					// after teardown does nothing.
					if (activity.run { isAlive() })
					{
						// Cancel is wired to BillingActivationDialogListener code 3 and the
						// confirm button to code 4. Because the dialog is not cancelable, only
						// these buttons close it.
						val dialog = AlertDialog.Builder(activity)
						.setTitle(confirmationMsg)
						.setMessage(confirmationButtonText)
						.setCancelable(false)
						.setNegativeButton(activity.getText(R.string.cancel_text),BillingActivationDialogListener(activity, 3))
						.setPositiveButton(activity.getString(R.string.billing_confirmation_msg),BillingActivationDialogListener(activity, 4))
						.create()

						dialog.dismiss()
						dialog.show()
						// Stored on the activity so that it holds a reference to the dialog now on
						// screen.
						activity.dialog = dialog
					}
				}

				1 ->
				{
					val okCallback = owner as (PaymentPackagesResponseItem, Boolean) -> Unit
					val item = extra1 as PaymentPackagesResponseItem
					// The flag is a shared BooleanRef, so whatever value was set last gets passed.
					// For example, it passes true if the flag was flipped after this listener was
					// made.
					val currentIsEnabled = extra2 as Ref.BooleanRef
					okCallback(item, currentIsEnabled.element)
				}
				2 ->
				{
					val callback = owner as (Channel, Int) -> Unit
					val channel = extra1 as Channel
					val holder = extra2  as ChannelSimpleViewHolder
					// The position is taken at click time and is RecyclerView.NO_POSITION (-1) if
					// the holder is no longer bound.
					callback(channel, holder.bindingAdapterPosition)
				}
				3 ->
				{
					val programme = owner as ChannelEpgProgramme
					val callback  =extra1 as (Channel, ChannelEpgProgramme) -> Unit
					val channel = extra2 as Channel
					// Fires only for programmes that have started by the current CET time. A
					// programme starting in ten minutes is ignored, while one starting exactly now
					// passes.
					if (!programme.startInDateTime.isAfter(cetNowTime()))
					{
						callback(channel, programme)
					}
				}
				4 ->
				{
					val callback = owner as (Highlight, Int) -> Unit
					val holder = extra2 as HighlightViewHolder

					callback(extra1 as Highlight, holder.bindingAdapterPosition)
				}
				5 ->
				{
					val activity = owner as MainActivity
					val menu = extra1 as Menu
					val item = extra2 as MenuItem
					activity.setMenuItemsVisible(menu, item, false)
				}

				6 ->
				{
					val activity = (owner as RadioListActivity)
					val menu = extra1 as Menu
					val item = extra2 as MenuItem
					activity.setMenuItemsVisible(menu, item, false)
				}

				7 ->
				{
					val activityClickListener = owner as (radioListItem:RadioListItem?, position:Int, isFavorite:Boolean) -> Unit
					val radioListItem = extra1 as RadioListItem
					// Unlike the other list branches, this one uses layoutPosition and always
					// passes isFavorite as false.
					activityClickListener(radioListItem,(extra2 as RadioViewHolder).layoutPosition,false)
				}
				8 ->
				{
					val listener = owner as (Channel, Int) -> Unit
					listener(extra1 as Channel, (extra2 as SearchChannelsViewHolder).bindingAdapterPosition)
				}
				9 ->
				{
					val epsListener = owner as (TvShowEpisode, Int) -> Unit
					epsListener(extra1 as TvShowEpisode, (extra2 as SimpleEpisodeViewHolder).bindingAdapterPosition)
				}
				else ->
				{
					val activity = owner as VodListActivity
					val menu = extra1 as Menu
					val item = extra2 as MenuItem

					// Hides every other item in the menu and leaves item's own visibility
					// unchanged. For example, with five items where item is the third, the other
					// four are hidden.
					for (counter in 0 until menu.size() ) { val item1 = menu.getItem(counter) ; if (item1 != item) item1.isVisible = false }

				}
			}
		}
	}
}
