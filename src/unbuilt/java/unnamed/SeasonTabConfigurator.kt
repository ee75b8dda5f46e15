/*
 * Serves as two callbacks that share the same fields, and the arguments are cast to match
 * whichever role is used. As a synchronization critical section, it hands the held uploader to
 * Uploader.e with an iterable (mode 1) or to Uploader.h with a map (otherwise). As a tab
 * configuration strategy, the target is the show, the arg is the details activity, and the mode is
 * ignored.
 */
package unnamed

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity

class SeasonTabConfigurator : SynchronizationGuard.CriticalSection<Any?>, TabLayoutMediator.TabConfigurationStrategy {
    private final val target: Any?
    private final val arg: Any?
    private final val mode: Int

    constructor(target: Any?, arg: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.arg = arg
    }

    /**
     * A wrong argument type for the chosen mode throws ClassCastException here.
     */
    override fun execute(): Any? {
        when (mode) {
            1 -> {
                return Uploader.e(
                    target as Uploader,
                    arg as Iterable<*>)
            }
            else -> {
                return Uploader.h(
                    target as Uploader,
                    arg as Map<*, *>)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val show = target as TvShow
        val activity = arg as ShowDetailsActivity
        // The tab position indexes the show's season list directly. For example, if position 2
        // holds season number 3, the season_text format is applied to 3.
        val season = show.seasonsList[position]
        val seasonNumber = season.seasonNumber
        val format = activity.getString(R.string.season_text)
        val formatted = String.format(format, seasonNumber)
        tab.setText(formatted)
        val binding = activity.binding
        val seasonsViewpager = binding.vodSeasonsViewpager
        // Each tab being configured moves the seasons pager to that tab's position with smooth
        // scrolling.
        seasonsViewpager.setCurrentItem(tab.getPosition(), true)
    }
}
