/*
 * A close listener for the search box that clears focus, collapses the menu item and the search
 * view, then clears the activity's search query.
 */
package unnamed

import android.view.MenuItem

import androidx.appcompat.widget.SearchView

import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity

/**
 * The fields are untyped; onClose casts them, and a mismatch throws ClassCastException.
 */
class SearchCloseHandler(private val searchView: Any?,
                                              private val menuItem: Any?,
                                              private val activity: Any?) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        (searchView as SearchView).clearFocus()
        (menuItem as MenuItem?)?.collapseActionView()
        // searchView is smart-cast to SearchView by the cast above.
        searchView.onActionViewCollapsed()
        (activity as OurArenaTabsActivity).applySearchQuery(null)
        // Returning true tells SearchView the close was handled, so its default clearing and
        // dismissing is skipped.
        return true
    }
}
