/*
 * Shows one highlight event: a header with cover, master preview and a live or catch-up play
 * button, plus a list of its highlights. newInstance puts league, sport and event into the
 * arguments, and onViewCreated reads them back, binds the header and asks listViewModel for the
 * highlights. Pull-to-refresh re-fetches the event through detailsViewModel. handleEventResponse
 * rebinds the header and then reloads the list, and handleResponse installs the adapter and stops
 * the refresh spinner. A scroll listener that hides or shows the play-all button is attached in
 * onResume and detached in onPause.
 */
package com.zenvelio.iptv.front.highlights.details

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsEventDetailsViewModel
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsListViewModel
import com.zenvelio.iptv.databinding.FragmentHighlightDetailsBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.loadImageFrom
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.HighlightsDetailsClickListener

@UnstableApi
class HighlightsDetailsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentHighlightDetailsBinding

    /**
     * Null until onViewCreated reads the arguments; bindEvent later replaces event with each
     * version fetched from the server, so later requests and navigation use it.
     */
    internal var league: HighlightLeague? = null
    internal var sport: HighlightSport? = null
    internal var event: HighlightEvent? = null

    private val listViewModel: HighlightsListViewModel by viewModel<HighlightsListViewModel>()
    private val detailsViewModel: HighlightsEventDetailsViewModel by viewModel<HighlightsEventDetailsViewModel>()
    /**
     * A new listener is created on each onResume and removed on the next onPause, so the list
     * holds at most one at a time.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHighlightDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRefresh() {
        // Null ids fall back to -1. The result comes back through the detailsViewModel observer
        // into handleEventResponse, not from this call.
        detailsViewModel.getHighlightEvent(sport?.id ?: -1, league?.id ?: -1, event?.id ?: -1)
    }

    override fun onResume() {
        super.onResume()
        (activity as? HighlightActivity)?.let {
            it.setTitleForFragment(this.event?.title ?: "")
            it.setBackButton(true)
        }

        // A dy of 0 changes nothing. The isShown checks skip hide or show calls when the button is
        // already in that state.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // Scrolling down, hide the button
                    if (binding.highlightDetailsPlayAll.isShown) {
                        binding.highlightDetailsPlayAll.hide()
                    }
                } else if (dy < 0) {
                    // Scrolling up, show the button
                    if (!binding.highlightDetailsPlayAll.isShown) {
                        binding.highlightDetailsPlayAll.show()
                    }
                }
            }
        }
        scrollListener?.let { binding.highlightsSportList.addOnScrollListener(it) }
    }

    override fun onPause() {
        super.onPause()
        // Without this removal, each resume would add one more listener to the same list.
        scrollListener?.let { binding.highlightsSportList.removeOnScrollListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.highlightRefresh.setOnRefreshListener(this)
        arguments?.let {
            // On API 33 and above the typed getParcelable is used. Below it, the untyped call plus
            // a safe cast turns an object of the wrong type into null.
            league = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("league_name_item", HighlightLeague::class.java)
            } else {
                it.getParcelable<Parcelable>("league_name_item") as? HighlightLeague
            }
            sport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("sport_item", HighlightSport::class.java)
            } else {
                it.getParcelable<Parcelable>("sport_item") as? HighlightSport
            }
            event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("event_item", HighlightEvent::class.java)
            } else {
                it.getParcelable<Parcelable>("event_item") as? HighlightEvent
            }
        }
        // Only a back press is requested here, and the rest of the method still runs. bindEvent
        // ignores a null event, and the requests go out with -1 for any missing id.
        if (league == null || sport == null || event == null) {
            (activity as? HighlightActivity)?.onBackPressed()
        }
        bindEvent(event)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again if it is recreated.
        listViewModel.data.observe(viewLifecycleOwner) {
            handleResponse(it)
        }

        detailsViewModel.data.observe(viewLifecycleOwner) {
            handleEventResponse(it)
        }
        listViewModel.getHighlightsForEvent(sport?.id ?: -1, league?.id ?: -1, event?.id ?: -1)

        // The second argument picks the action inside HighlightsDetailsClickListener: 0 for
        // play-all, 1 for the event action, and 2 or 3 set on the play button by bindEvent.
        binding.highlightDetailsPlayAll.setOnClickListener(HighlightsDetailsClickListener(this, 0))
        binding.highlightEventAction.setOnClickListener(HighlightsDetailsClickListener(this, 1))
    }

    /**
     * Rebinds the event fetched from the server, then reloads the highlights for the event.
     */
    internal fun handleEventResponse(resource: DataResource<HighlightEvent, *>?) {
        if (resource is DataResource.Success) {
            bindEvent(resource.body)
        }
        // Runs whatever the result, so a failed event fetch still triggers the list request whose
        // response clears the refresh spinner. After a success it uses the event just stored by
        // bindEvent.
        listViewModel.getHighlightsForEvent(sport?.id ?: -1, league?.id ?: -1, event?.id ?: -1)
    }

    private fun bindEvent(event: HighlightEvent?) {
        event ?: return
        binding.highlightCatchupTitle.text = event.title
        // Provisional visibility; the 7-day check below always overwrites it.
        binding.highlightMasterContainer.isVisible = event.master != null
        // Example: start 10:00 and stop 12:00 in the time from cetNowTime. Now 11:00 gives the
        // live label and action 2, while now 12:00 or 09:00 gives catch-up and action 3.
        val now = cetNowTime()
        val start2 = event.startDateTime
        val stop2 = event.stopDateTime

        // Stored before the views are filled, so the click listeners and later requests read the
        // newest event.
        this.event = event
        binding.highlightEventImage.loadImageFrom(event.cover)
        binding.highlightImage.loadImageFrom(event.master?.preview)
        binding.highlightDetailsDesc.text = event.title
        // This check overrides the visibility set from event.master above, so within 7 days the
        // container shows even when master is null.
        if (event.isMoreThan7DaysOld()) {
            binding.highlightMasterContainer.isVisible = false
        } else {
            binding.highlightMasterContainer.isVisible = true
            // Both bounds are strict, so a time exactly at start or stop counts as catch-up,
            // not live.
            if (stop2.isAfter(now) && start2.isBefore(now)) {
                binding.highlightDesc.text = getString(R.string.go_live)
                binding.highlightPlayButton.setOnClickListener(HighlightsDetailsClickListener(this, 2))
            } else {
                binding.highlightDesc.text = getString(R.string.play_catch_up_no_translate)
                binding.highlightPlayButton.setOnClickListener(HighlightsDetailsClickListener(this, 3))
            }
        }
    }

    internal fun handleResponse(response: DataResource<List<Highlight>, *>?) {
        if (response is DataResource.Success) {
            // Each success replaces the adapter. Tapping a highlight opens the player with the
            // current sport, league and event plus that highlight.
            binding.highlightsSportList.adapter = HighlightsDetailsAdapter(response.body) { highlight ->
                Navigation.navigateToHighlightsPlayerActivity(requireActivity(), sport, league, event, highlight)
            }
        }
        // Cleared for every response, including failures and null, so the spinner never stays on
        // after a list reply.
        binding.highlightRefresh.isRefreshing = false
    }

    companion object {
        /**
         * The keys must match the ones read in onViewCreated. Passing null stores a null value,
         * which leads the fragment to request a back press.
         */
        fun newInstance(league: HighlightLeague?, sport: HighlightSport? , event: HighlightEvent?): HighlightsDetailsFragment {
            val detailsFragment = HighlightsDetailsFragment()
            val args = Bundle()
            args.putParcelable("league_name_item", league)
            args.putParcelable("sport_item", sport)
            args.putParcelable("event_item", event)
            detailsFragment.arguments = args
            return detailsFragment
        }
    }
}
