/*
 * Callback that reads a Pair of Long timestamps, stores them on the activity as start and end
 * DateTime, refreshes its fragment and logs the range.
 */
package unnamed

import androidx.core.util.Pair
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import org.joda.time.DateTime
import timber.log.Timber
import kotlin.jvm.internal.Lambda

class DateRangeHandler(private val activity: OurArenaTabsActivity) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(o: Any) {
        o as Pair<Long, Long>
        // Both dates are assigned before updateDatesInFragment runs, so the fragment reads the new
        // values.
        activity.startDate = DateTime(o.first)
        activity.endDate = DateTime(o.second)
        activity.updateDatesInFragment()
        Timber.e("start ${activity.startDate} end ${activity.endDate}")
    }
}
