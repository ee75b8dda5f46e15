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
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsEventDetailsViewModel
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsListViewModel
import com.zenvelio.iptv.databinding.FragmentHighlightDetailsBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.loadImageFrom
import org.koin.androidx.viewmodel.ext.android.viewModel

@UnstableApi
class HighlightsDetailsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentHighlightDetailsBinding

    private var league: HighlightLeague? = null
    private var sport: HighlightSport? = null
    private var event: HighlightEvent? = null
    private var sports: List<HighlightSport>? = null

    private val listViewModel: HighlightsListViewModel by viewModel<HighlightsListViewModel>()
    private val detailsViewModel: HighlightsEventDetailsViewModel by viewModel<HighlightsEventDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHighlightDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRefresh() {
        // -1 is sent for any id that is missing.
        detailsViewModel.getHighlightEvent(sport?.id ?: -1, league?.id ?: -1, event?.id ?: -1)
    }

    override fun onResume() {
        super.onResume()
        (activity as? HighlightActivity)?.let {
            // An empty title is shown when no event was passed.
            it.setTitleForFragment(this.event?.title ?: "")
            it.setBackButton(true)
        }

        binding.highlightsSportList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy of 0 leaves the button as it is.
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
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.highlightRefresh.setOnRefreshListener(this)
        arguments?.let {
            // API 33 has the typed getParcelable; older versions use the untyped call, where the
            // safe cast turns a wrong type into null.
            league = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("league_name_item", HighlightLeague::class.java)
            } else {
                it.getParcelable<Parcelable>("league_name_item") as? HighlightLeague
            }
            sport = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("sport_item", HighlightSport::class.java)
            } else {
                it.getParcelable<Parcelable>("sport_item") as? HighlightSport
            }
            event = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("event_item", HighlightEvent::class.java)
            } else {
                it.getParcelable<Parcelable>("event_item") as? HighlightEvent
            }
        }
        // Going back does not stop this method: the code below still runs, bindEvent ignores a
        // null event, and the requests send -1 for each missing id.
        if (league == null || sport == null || event == null) {
            (activity as? HighlightActivity)?.onBackPressed()
        }
        bindEvent(event)

        listViewModel.data.observe(viewLifecycleOwner) {
            handleResponse(it)
        }

        detailsViewModel.data.observe(viewLifecycleOwner) {
            handleEventResponse(it)
        }
        listViewModel.getHighlightsForEvent(sport?.id ?: -1, league?.id ?: -1, event?.id ?: -1)

        binding.highlightDetailsPlayAll.setOnClickListener { playForSport() }
        binding.highlightEventAction.setOnClickListener { bindMasterPlayListener() }
    }

    /**
     * Rebinds the event fetched from the server, then reloads the highlights for the event.
     */
    private fun handleEventResponse(it: DataResource?) {
        if (it is DataResource.Success) {
            // Throws if a Success body is not a HighlightEvent.
            val ev = it.body as HighlightEvent
            bindEvent(ev)
        }
        // This reload runs for every response, not only Success, and reads this.event, which
        // bindEvent has just replaced on success.
        listViewModel.getHighlightsForEvent(sport?.id ?: -1, league?.id ?: -1, event?.id ?: -1)
    }

    private fun bindEvent(event: HighlightEvent?) {
        event ?: return
        binding.highlightCatchupTitle.text = event.title
        binding.highlightMasterContainer.isVisible = event.master != null
        val now = cetNowTime()
        val start2 = event.start_2
        val stop2 = event.stop_2

        // Only reached with a non-null event, so a failed or empty fetch keeps the previous event
        // for the play listeners.
        this.event = event
        loadImageFrom( binding.highlightEventImage, event.cover)
        loadImageFrom(  binding.highlightImage, event.master?.preview)
        binding.highlightDetailsDesc.text = event.title
        // This check overrides the visibility set from event.master above, so within 7 days the
        // container shows even when master is null; the master play listener then does nothing.
        if (event.isMoreThan7DaysOld()) {
            binding.highlightMasterContainer.isVisible = false
        } else {
            binding.highlightMasterContainer.isVisible = true
            // Both bounds are strict, so a time exactly at start_2 or stop_2 counts as catch-up,
            // not live.
            if (stop2.isAfter(now) && start2.isBefore(now)) {
                binding.highlightDesc.text = getString(R.string.go_live)
                binding.highlightPlayButton.setOnClickListener { bindListeners() }
            } else {
                binding.highlightDesc.text = getString(R.string.play_catch_up_no_translate)
                binding.highlightPlayButton.setOnClickListener { bindMasterPlayListener() }
            }
        }
    }

    private fun bindMasterPlayListener() {
        event?.master?.let {
            (requireActivity() as AlfaPlayerView).watch(
                master = it,
                cover = it.preview ?: "",
                playMaster = true
            )
        }
    }

    private fun bindListeners() {
        // it[0] requires the listeners list to be non-empty.
        event?.listeners?.let {
            (requireActivity() as AlfaPlayerView).watch(
                sources = it,
                cover = it[0].preview ?: "",
                title = event?.title ?: "",
                isCatchup = false
            )
        }
    }

    // Plays the events of the first league that has any
    private fun playForSport() {
        // sports stays null until the first successful list response, so a tap before then does
        // nothing.
        sports?.let { sports ->
            sports.forEach { sport ->
                sport.leagues?.let { leagues ->
                    leagues.forEach { league ->
                        league.events?.let { events ->
                            if(events.isNotEmpty()) {
                                (requireActivity() as AlfaPlayerView).watchForEvents(
                                    events = events,
                                    cover = events[0].cover,
                                    title = events[0].title ?: "",
                                    sport
                                )
                                // forEach is inline, so this return leaves playForSport entirely
                                // after the first league with events.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleResponse(response: DataResource?) {
        if (response is DataResource.Success) {
            val res  = response.body as List<HighlightSport>
            sports = res
            binding.highlightsSportList.adapter = HighlightsDetailsAdapter(sports = res) { position ->
                val alfaActivity = (activity as? AlfaPlayerView)
                // position indexes res, the same list the adapter was built from.
                alfaActivity?.watchForSport(res[position])
            }
        }
        // Cleared for every response, so a failed refresh also stops the spinner.
        binding.highlightRefresh.isRefreshing = false
    }

    companion object {
        /**
         * These keys must match the ones read in onViewCreated; null arguments make the fragment
         * go back on creation.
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
