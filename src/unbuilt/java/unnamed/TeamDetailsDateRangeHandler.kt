/*
 * Applies a picked date range to the team details screen: the pair's first and second Longs become
 * the from and current DateTimes in epoch milliseconds, then events reload.
 */
package unnamed

import androidx.core.util.Pair
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import org.joda.time.DateTime
import timber.log.Timber

class TeamDetailsDateRangeHandler(private val activity: OurArenaTeamDetailsActivity): (Pair<*, *>) -> Unit {
    override fun invoke(dateRange: Pair<*, *>) {
        activity.defaultFrom = DateTime(dateRange.first as Long)
        activity.currentTime = DateTime(dateRange.second as Long)
        // Runs after both fields are set, so loading sees the new range.
        activity.loadEvents()
        Timber.e("start ${activity.defaultFrom} end ${activity.currentTime}")
    }
}
