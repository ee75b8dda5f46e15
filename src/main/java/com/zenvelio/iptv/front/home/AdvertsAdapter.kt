/*
 * Binds a list of Advert items into RecyclerView rows, each with an image and up to three optional
 * quote slots, and turns touches on a row into actions. onCreateViewHolder inflates a row and
 * AdvertHolder finds its child views once. onBindViewHolder then fills them and installs a new
 * touch listener that captures that row's advert. Pressing stops the caller's timer, a cancelled
 * or long press starts it again, and a short press hands the advert to openBrowser or callback
 * instead.
 */
package com.zenvelio.iptv.front.home

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.Advert
import com.zenvelio.iptv.data.remote.responses.AdvertAction
import com.zenvelio.iptv.shared.utils.loadImageFrom

import kotlinx.android.extensions.LayoutContainer

class AdvertsAdapter(
    list: List<Advert>,
    private val callback: (AdvertAction, Advert) -> Unit,
    private val openBrowser: (String) -> Unit,
    private val callbackStopTimer: () -> Unit,
    private val callbackStartTimer: () -> Unit
) : RecyclerView.Adapter<AdvertsAdapter.AdvertHolder>() {

    private val items = list as ArrayList<Advert>

    /**
     * Finds the row's child views once per inflated row, so rebinding only sets text and
     * visibility; each lookup is forced non-null, so the layout must contain every one of these
     * ids.
     */
    class AdvertHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        var root: View = containerView
        var image: AppCompatImageView = containerView.findViewById(R.id.advert_image)!!
        var startQuota: AppCompatTextView = containerView.findViewById(R.id.advert_start_quota)!!
        var startQuotaLabel: AppCompatTextView = containerView.findViewById(R.id.advert_start_label)!!
        var middleQuotaLabel: AppCompatTextView = containerView.findViewById(R.id.advert_middle_label)!!
        var endQuotaLabel: AppCompatTextView = containerView.findViewById(R.id.advert_end_label)!!
        var middleQuota: AppCompatTextView = containerView.findViewById(R.id.advert_middle_quota)!!
        var endQuota: AppCompatTextView = containerView.findViewById(R.id.advert_end_quota)!!
        var startQuotaContainer: RelativeLayout = containerView.findViewById(R.id.advert_start_container)!!
        var middleQuotaContainer: RelativeLayout = containerView.findViewById(R.id.advert_middle_container)!!
        var endQuotaContainer: RelativeLayout = containerView.findViewById(R.id.advert_end_container)!!


    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AdvertHolder, position: Int) {
        val advert = items[position]

        // If loading throws, the image is cleared so a reused row does not keep the previous
        // advert's picture.
        try {
            holder.image.loadImageFrom(advert.mimage)
        } catch (ex: Exception) {

            holder.image.setImageBitmap(null)
        }

        val start = advert.startQuote
        val middle = advert.middleQuote
        val end = advert.endQuote

        // Visibility is set in both branches because holders are reused: a slot shown for an
        // earlier advert must be hidden again when this advert has no quote there.
        if (start != null) {
            holder.startQuotaContainer.visibility = View.VISIBLE
            holder.startQuota.text = start.value
            holder.startQuotaLabel.text = start.label
        } else {
            holder.startQuotaContainer.visibility = View.GONE
        }

        if (middle != null) {
            holder.middleQuotaContainer.visibility = View.VISIBLE
            holder.middleQuota.text = middle.value
            holder.middleQuotaLabel.text = middle.label
        } else {
            holder.middleQuotaContainer.visibility = View.GONE
        }

        if (end != null) {
            holder.endQuota.text = end.value
            holder.endQuotaLabel.text = end.label
            holder.endQuotaContainer.visibility = View.VISIBLE
        } else {
            holder.endQuotaContainer.visibility = View.GONE
        }


        // a short press opens the advert, a long press only restarts the timer
        holder.root.setOnTouchListener(object : View.OnTouchListener {
            // These times belong to one listener; each bind installs a new listener in place of
            // the old one, so a press is never timed against another advert.
            var t1: Long? = null
            var t2: Long? = null
            val CLICK_DURATION = 200L

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    // Returning true on the down event makes the view receive the rest of the
                    // gesture, so the up or cancel event reaches this listener.
                    MotionEvent.ACTION_DOWN -> {
                        t1 = System.currentTimeMillis()
                        callbackStopTimer()
                        return true
                    }

                    // A cancelled gesture restarts the timer and then falls through to return
                    // false.
                    MotionEvent.ACTION_CANCEL -> {
                        callbackStartTimer.invoke()
                    }

                    MotionEvent.ACTION_UP -> {
                        t2 = System.currentTimeMillis()

                        // Example: down at 1000 ms and up at 1150 ms gives 150, under
                        // CLICK_DURATION, so the advert is opened; up at 1300 ms gives 300 and
                        // only restarts the timer. A short press does not restart the timer here.
                        if (t2!! - t1!! < CLICK_DURATION) {
                            // NO_ACTION opens the url only when it is non-empty, so NO_ACTION with
                            // an empty url does nothing; any other action goes to callback with
                            // the advert.
                            if (advert.action == AdvertAction.NO_ACTION) {
                                if (advert.url.isNotEmpty()) {
                                    openBrowser(advert.url)
                                }

                            } else {
                                callback.invoke(advert.action, advert)

                            }

                            return true
                        } else if (t2!! - t1!! >= CLICK_DURATION) {
                            callbackStartTimer.invoke()

                        }
                    }
                }

                return false

            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params are built for it.
        return AdvertHolder(inflater.inflate(R.layout.advert_item, parent, false))
    }
}
