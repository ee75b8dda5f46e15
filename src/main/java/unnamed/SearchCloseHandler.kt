package unnamed

import android.view.MenuItem

import androidx.appcompat.widget.SearchView

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity

/**
 * The fields are untyped because one class fills two roles; each method casts them, and a mismatch
 * throws ClassCastException.
 */
class SearchCloseHandler(private val searchView: Any?,
                                              private val menuItem: Any?,
                                              private val activity: Any?) : SynchronizationGuard.CriticalSection<Any?>, SearchView.OnCloseListener {
    override fun execute(): Any? {
        return DefaultScheduler.a(
            searchView as DefaultScheduler?,
            menuItem as TransportContext?,
            activity as EventInternal?
        )
    }
    
    /**
     * Returning true marks the close as handled, so SearchView skips its default close handling.
     */
    override fun onClose(): Boolean {
        (searchView as SearchView).clearFocus()
        (menuItem as MenuItem?)?.collapseActionView()
        searchView.onActionViewCollapsed()
        (activity as OurArenaTabsActivity).applySearchQuery(null)
        return true
    }
}
