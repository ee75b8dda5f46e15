/*
 * Handles a search view closing, and kind picks the activity cast: 0 for MainActivity, 1 for
 * RadioListActivity, and any other value for VodListActivity. If the activity does not match, the
 * cast throws. Every branch first drops focus and collapses the action view before restoring the
 * menu.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.SearchView

import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.radio.RadioListActivity
import com.zenvelio.iptv.front.vod.VodListActivity
import com.zenvelio.iptv.shared.utils.Text

/**
 * Restores the menu items and toolbar of the owning activity when its search view is closed.
 */
class SearchCloseListener(
    private val searchView: SearchView,
    private val searchMenuItem: MenuItem,
    private val activity: AppBaseActivity,
    private val menu: Menu,
    private val kind: Int,
) : SearchView.OnCloseListener {
    override fun onClose(): Boolean =
        when (kind) {
            0 -> {
                val mainActivity = activity as MainActivity
                searchView.clearFocus()
                searchMenuItem.collapseActionView()
                searchView.onActionViewCollapsed()
                mainActivity.setMenuItemsVisible(menu, searchMenuItem, true)
                val toolbarIcon = mainActivity.binding.content.toolbarIcon
                toolbarIcon.visibility = 0 // android.view.View.VISIBLE
                mainActivity.setTitle(null)
                // Returning true tells SearchView that the close was handled, so its default
                // clearing and dismissing are skipped.
                true
            }
            1 -> {
                val radioActivity = activity as RadioListActivity
                searchView.clearFocus()
                searchMenuItem.collapseActionView()
                searchView.onActionViewCollapsed()
                radioActivity.setMenuItemsVisible(menu, searchMenuItem, true)
                // Reapplies the adapter filter with Text.EMPTY; the safe calls skip this when
                // there is no adapter or filter.
                radioActivity.adapter?.getFilter()?.filter(Text.EMPTY)
                radioActivity.binding.contentRadio.toolbarIcon.visibility = 0
                radioActivity.setTitle(null)
                true
            }
            else -> {
                val vodActivity = activity as VodListActivity
                searchView.clearFocus()
                searchMenuItem.collapseActionView()
                searchView.onActionViewCollapsed()
                val size = menu.size()
                // Makes every item except the search item visible directly, instead of calling
                // setMenuItemsVisible. The identity check picks out the exact search item.
                for (i in 0 until size) {
                    val item = menu.getItem(i)
                    if (item !== searchMenuItem) item.isVisible = true
                }
                // Requests that the options menu be recreated after the visibility changes.
                vodActivity.invalidateOptionsMenu()
                true
            }
        }
}
