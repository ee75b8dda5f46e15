/*
 * Shows advert rows in a RecyclerView, where each row has an optional title and a ViewPager2 of
 * adverts that turns its own pages on a timer. Binding a row makes an inner AdvertsAdapter, links
 * the pager to a tab strip and starts a Timer. A click on an advert stops that row's timer, and a
 * hold starts a new one. Each timer a holder creates also goes into the adapter's shared timers
 * set.
 */
package com.zenvelio.iptv.front.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.Advert
import com.zenvelio.iptv.data.remote.responses.AdvertAction
import com.zenvelio.iptv.data.remote.responses.Row
import com.zenvelio.iptv.databinding.RowItemBinding
import com.zenvelio.iptv.shared.utils.stopAndClean
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber

class RowAdvertsAdapter(
    list: List<Row>,
    private val callback: (AdvertAction, Advert) -> Unit,
    private val openBrowser: (String) -> Unit
) :
    RecyclerView.Adapter<RowAdvertsAdapter.AdvertisementViewHolder>() {

    /**
     * The cast needs the caller to pass an ArrayList, or building the adapter throws
     * ClassCastException.
     */
    private val rows = list as ArrayList<Row>

    /**
     * Holds timers from every bind and from every hold restart, so all of them can be reached from
     * this one set.
     */
    val timers: MutableSet<Timer?> = mutableSetOf<Timer?>()

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: AdvertisementViewHolder, position: Int) {
        // The holder gets the shared set before bind runs, so timers a later hold creates also
        // land in it.
        holder.trackedTimers = timers
        timers.add(holder.bind(rows[position], callback, openBrowser))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertisementViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item, parent, false)
        return AdvertisementViewHolder(view)
    }

    class AdvertisementViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        val binding = RowItemBinding.bind(containerView)
        var trackedTimers: MutableSet<Timer?>? = null
        private var currentTimer: Timer? = null

        fun bind(
            row: Row,
            callback: (AdvertAction, Advert) -> Unit,
            openBrowser: (String) -> Unit
        ): Timer? {
            // Stops the timer from the row this recycled holder showed before, so two timers never
            // drive one pager.
            currentTimer?.stopAndClean()
            if (row.title.isEmpty()) {
                binding.advertSectionText.visibility = View.GONE
            } else {
                binding.advertSectionText.visibility = View.VISIBLE
                binding.advertSectionText.text = row.title
            }

            // These are vars captured by the click and hold lambdas, which read them only after
            // bind has set them.
            var timer: Timer? = null
            var viewPager: ViewPager2? = null
            var adapter: AdvertsAdapter? = null
            adapter = AdvertsAdapter(row.adverts, callback, openBrowser, {
                Timber.e("click")
                timer?.stopAndClean()
            }, {
                Timber.e("hold")
                // A hold replaces the auto-advance timer and stores it in the captured variable.
                timer?.stopAndClean()
                timer = startTimer(viewPager, adapter)
                currentTimer = timer
                trackedTimers?.add(timer)
            })

            val imagesRow = binding.imagesRow
            viewPager = imagesRow
            imagesRow.adapter = adapter

            // The empty strategy leaves the tabs without labels, so they act only as page dots.
            TabLayoutMediator(
                binding.advertTabs, imagesRow,
                TabLayoutMediator.TabConfigurationStrategy { _, _ -> }).attach()

            timer = startTimer(viewPager, adapter)
            currentTimer = timer

            return timer
        }

        // Advances the pager every 2.5 s on the main thread, wrapping back to the first page.
        private fun startTimer(vp: ViewPager2?, adapter: AdvertsAdapter?): Timer? {
            return if (vp != null && adapter != null) {
                val handler = Handler(Looper.getMainLooper())
                val task = Timer().also {
                    it.schedule(500L, 2500L) {
                        handler.post {
                            // With 3 items and currentItem 2, next is 3, which reaches itemCount,
                            // so the pager wraps to 0.
                            val next = vp.currentItem + 1
                            vp.setCurrentItem(
                                if (next >= adapter.itemCount) 0 else next,
                                true
                            )
                        }
                    }
                }
                task
            } else null
        }
    }
}
