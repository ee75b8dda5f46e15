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
	override fun `invoke`(`it`: DataResource<*, *>) {
		val c = activity
		val it = `it`
		when (`it`) {
			is DataResource.Success<*> -> {
				// Unchecked cast; a body that is not a List of ChannelGroup fails when its elements are
				// read.
				val groups = it.body as List<ChannelGroup>
				// Fewer than two groups, including none, sends the user to account management and
				// closes this screen.
				if (groups.size < 2) {
					c.`openAccountManagementMenu`()
					c.finish()
				} else {
					c.cachedData.`updateGroups`(groups, false)
					c.binding.content.mainActivityAppBarLayout.visibility = android.view.View.VISIBLE
					c.binding.content.mainActivityLoading.visibility = android.view.View.GONE
					c.binding.content.mainActivityTabLayout.visibility = android.view.View.VISIBLE
					c.binding.content.channelPreviewList.visibility = android.view.View.VISIBLE
					c.binding.content.channelsList.visibility = android.view.View.VISIBLE
					// Tabs must exist before selectTabAt can select the saved position.
					c.`addTabs`(c.binding.content.mainActivityTabLayout)
					c.`selectTabAt`(c.selectedGroupPosition)
				}
			}

			is DataResource.Error<*> -> {
				c.binding.content.mainActivityAppBarLayout.visibility = android.view.View.VISIBLE
				// A null body or message still shows the error dialog, with no message.
				c.dialog = DialogManager.`showError`(c, (it.body as ResourceError?)?.message)
			}

			is DataResource.UnknownError -> {
				c.binding.content.mainActivityAppBarLayout.visibility = android.view.View.VISIBLE
				// No message exists for unknown errors, so the dialog shows empty text.
				c.dialog = DialogManager.`showError`(c, Text.EMPTY)
			}

			is DataResource.Loading -> {
				// Loading hides all content and leaves only the loading view visible.
				c.binding.content.mainActivityAppBarLayout.visibility = android.view.View.GONE
				c.binding.content.mainActivityTabLayout.visibility = android.view.View.GONE
				c.binding.content.channelPreviewList.visibility = android.view.View.GONE
				c.binding.content.channelsList.visibility = android.view.View.GONE
				c.binding.content.mainActivityLoading.visibility = android.view.View.VISIBLE
				c.binding.content.mainActivityLoading.setLoadingText(R.string.loading_channels_text)
			}
		}
	}
}
