/*
 * Maps each state of a channel-group load onto MainActivity's screen. Loading hides the content
 * and shows the loading view. A success with at least two groups caches them, reveals the app bar,
 * tabs and lists, and restores the stored tab. Fewer groups send the user to account management
 * and close the activity. Both error states show an error dialog and keep the app bar visible.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.R
import com.zenvelio.iptv.shared.utils.Text

class MainActivityDataObserver(
	private val activity: MainActivity,
) : (DataResource<*, *>) -> Unit {
	override fun invoke(it: DataResource<*, *>) {
		when (it) {
			is DataResource.Success<*> -> {
				// Unchecked cast; a body that is not a List of ChannelGroup fails when its elements are
				// read.
				val groups = it.body as List<ChannelGroup>
				// Zero or one group is treated as unusable; for example a single group gives 1 <
				// 2, so the activity finishes instead of building tabs.
				if (groups.size < 2) {
					activity.openAccountManagementMenu()
					activity.finish()
				} else {
					activity.cachedData.updateGroups(groups, false)
					activity.binding.content.mainActivityAppBarLayout.visibility = android.view.View.VISIBLE
					activity.binding.content.mainActivityLoading.visibility = android.view.View.GONE
					activity.binding.content.mainActivityTabLayout.visibility = android.view.View.VISIBLE
					activity.binding.content.channelPreviewList.visibility = android.view.View.VISIBLE
					activity.binding.content.channelsList.visibility = android.view.View.VISIBLE
					// Tabs are built before selectTabAt, so the stored position is applied to a
					// layout that already has its tabs.
					activity.addTabs(activity.binding.content.mainActivityTabLayout)
					activity.selectTabAt(activity.selectedGroupPosition)
				}
			}

			is DataResource.Error<*> -> {
				activity.binding.content.mainActivityAppBarLayout.visibility = android.view.View.VISIBLE
				// The body is cast as nullable, so an error with no body shows the dialog with a
				// null message; the dialog is kept in activity.dialog.
				activity.dialog = DialogManager.showError(activity, (it.body as ResourceError?)?.message)
			}

			is DataResource.UnknownError -> {
				activity.binding.content.mainActivityAppBarLayout.visibility = android.view.View.VISIBLE
				// No detail is available here, so the dialog gets an empty text.
				activity.dialog = DialogManager.showError(activity, Text.EMPTY)
			}

			is DataResource.Loading -> {
				// Hides everything the success branch shows, so a reload starts from a screen that
				// has only the loading view.
				activity.binding.content.mainActivityAppBarLayout.visibility = android.view.View.GONE
				activity.binding.content.mainActivityTabLayout.visibility = android.view.View.GONE
				activity.binding.content.channelPreviewList.visibility = android.view.View.GONE
				activity.binding.content.channelsList.visibility = android.view.View.GONE
				activity.binding.content.mainActivityLoading.visibility = android.view.View.VISIBLE
				activity.binding.content.mainActivityLoading.setLoadingText(R.string.loading_channels_text)
			}
		}
	}
}
