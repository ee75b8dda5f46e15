/*
 * Runs one of several UI actions, chosen by the integer kind, and casts the two untyped fields to
 * whatever that kind expects. The pairs differ per branch and even swap order, as in kind 24 (tab,
 * activity) against kind 25 (activity, group). A caller must build the runnable with exactly the
 * types its kind casts to, or run throws ClassCastException. Any kind without its own branch falls
 * to the last one, which expects a TextInputEditText and a NewUserActivity.
 */
package unnamed

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.althome.AltHomeActivity
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.channels.ChannelDetailsActivity
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.shared.utils.showKeyboardOn
import com.zenvelio.iptv.uiutils.LoaderScreen
import java.util.Random
import timber.log.Timber

class DelegatingRunnable(val first: Any?, val second: Any?, val kind: Int) : Runnable {

	override fun run() {
		when (kind) {
			22 -> {
				val view = first as AppCompatImageView
				val screen = second as LoaderScreen
				try {
					// nextInt(10) yields 0 to 9. An index past the end of backgroundImages, or any
					// load failure, is swallowed below and no image is set.
					val nextInt = Random().nextInt(10)
					view.loadImageFrom(screen.backgroundImages[nextInt])
				} catch (e: Exception) {
				}
			}
			24 -> {
				val activity = second as MainActivity
				// A tab that is present but not selected is simply selected. A null or already
				// selected tab instead replays the channel at the activity's selected position and
				// logs that position.
				val tab = first as TabLayout.Tab?
				if (tab != null && !tab.isSelected) {
					tab.select()
				} else {
					activity.scrollSyncHelper?.goAndPlayAtPosition(activity.selectedChannelPosition)
					Timber.e("select tab position " + activity.selectedChannelPosition)
				}
			}
			25 -> {
				val activity = first as MainActivity
				activity.scrollSyncHelper?.checkAndRemovePlayingViews()
				val group = second as ChannelGroup?
				val selectedGroup: ChannelGroup?
				if (group != null) {
					val list: List<Channel> = activity.cachedData.findChannelsForGroup(group.id)
					activity.listingsAdapter?.setChannels(list)
					activity.previewsAdapter?.updateChannels(list)
					activity.epgByChannel.clear()
					selectedGroup = group
				} else {
					selectedGroup = null
				}
				activity.selectedGroup = selectedGroup
				// Passes null to getEpgFor when no group was given.
				activity.epgViewModel.getEpgFor(group?.channels)
				activity.binding.content.mainActivityTabLayout.selectedTabPosition
			}
			1 -> {
				val toast = second as String
				Toast.makeText(first as AppBaseActivity, toast, Toast.LENGTH_SHORT).show()
			}
			// commitAllowingStateLoss lets the replace go through even after the activity has
			// saved its state, at the cost of that change being lost on restore.
			0 -> {
				(first as AltHomeActivity).supportFragmentManager.beginTransaction().replace(R.id.fragment_container, second as Fragment).commitAllowingStateLoss()
			}
			6 -> {
				(first as ChannelDetailsActivity).supportFragmentManager.beginTransaction().replace(R.id.fragment_container, second as Fragment).commitAllowingStateLoss()
			}
			7 -> {
				val activity = first as CodeVerificationActivity
				val response = second as String
				// The dialog is shown only while the activity is not finishing, and it is kept in
				// activity.dialog.
				if (!activity.isFinishing) {
					activity.dialog = DialogManager.showInfo(activity, response, false, DialogDismisser(activity, 1))
				}
			}
			4 -> {
				val view = first as TextInputEditText
				val fragment = second as BillingSmsFragment
				view.requestFocus()
				val mtsPhoneInput = fragment.binding.mtsPhoneInput
				fragment.showKeyboardOn(mtsPhoneInput)
			}
			19 -> {
				val activity = first as HighlightActivity
				// Unlike the replace branches, this adds the fragment and uses commit, which
				// throws if the activity state has already been saved.
				if (activity.run { isAlive() }) {
					activity.supportFragmentManager.beginTransaction().add(R.id.highlights_container, second as BaseFragment).commit()
				}
			}
			else -> {
				val view = first as TextInputEditText
				val activity = second as NewUserActivity
				view.requestFocus()
				activity.showKeyboardOn(view)
			}
		}
	}
}
