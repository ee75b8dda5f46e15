/*
 * Adapts a one-argument lambda to a Material date picker's positive-button listener, passing the
 * picked selection straight to it.
 */
package unnamed

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity

import kotlin.jvm.internal.Lambda

class PickerPositiveClickListener(lambda: Lambda<*>, val kind: Int) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    /**
     * The cast throws at construction if the given lambda is not a one-argument function.
     */
    val function: Function1<Any?, Unit> = lambda as Function1<Any?, Unit>

    override fun onPositiveButtonClick(o: Any?) {
        val b = function
        // Both branches pass o to the same function unchanged; they differ only in which activity
        // companion they read.
        when (kind) {
            0 -> {
                val companion = OurArenaTabsActivity.Companion
                b.invoke(o)
                return
            }
            else -> {
                val companion = OurArenaTeamDetailsActivity.Companion
                b.invoke(o)
                return
            }
        }
    }
}
