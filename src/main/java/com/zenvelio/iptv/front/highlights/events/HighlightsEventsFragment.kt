/*
 * Shows the events of one highlights league within a sport, taken from the arguments that
 * newInstance packs. onViewCreated reads the league and sport, fills the header, observes the view
 * model's data and then requests the events by sport id and league id, and a pull-to-refresh
 * repeats that same request. Each Success result builds a new adapter, whose item clicks go to the
 * host HighlightActivity's openDetails along with the league and sport. The title and back button
 * are set on every resume, so they are restored when returning to this screen.
 */
package com.zenvelio.iptv.front.highlights.events

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.media3.common.util.UnstableApi
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsLeagueEventsViewModel
import com.zenvelio.iptv.databinding.FragmentHighlightsSportBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.shared.utils.loadImageFrom

import org.koin.androidx.viewmodel.ext.android.viewModel

@UnstableApi
class HighlightsEventsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentHighlightsSportBinding
    /**
     * Both stay null if the arguments are missing or hold another type.
     */
    private var sport: HighlightSport? = null
    private var league: HighlightLeague? = null
    private val viewModel: HighlightsLeagueEventsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHighlightsSportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses the same ids as the first load; a missing sport or league sends -1 in its place.
     */
    override fun onRefresh() {
        viewModel.getLeagueEvents(sport?.id ?: -1, league?.id ?: -1)
    }

    override fun onResume() {
        super.onResume()
        (activity as? HighlightActivity)?.apply {
            setTitleForFragment(getString(R.string.select_event))
            setBackButton(true)
        }
    }

    /**
     * The view model is observed before the first request, so that request's result reaches
     * handleResponse.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.highlightRefresh.setOnRefreshListener(this)

        binding.highlightDetailsContainer.isVisible = true

        // Init league and sport from arguments
        arguments?.let { args ->
            league = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(LEAGUE_TAG, HighlightLeague::class.java)
            } else {
                args.getParcelable(LEAGUE_TAG) as? HighlightLeague
            }
            sport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(SPORT, HighlightSport::class.java)
            } else {
                args.getParcelable(SPORT) as? HighlightSport
            }
        }

        // Asking the activity to go back does not end this method, so the lines below still run
        // and fall back to an empty title or -1 ids.
        if (sport == null || league == null) {
            (activity as? HighlightActivity)?.onBackPressed()
        }

        binding.highlightLogo.loadImageFrom(league?.logo?.light)
        binding.highlightTitle.text = league?.name ?: ""


        // Removes any tint so the league logo shows its own colours.
        ImageViewCompat.setImageTintList(binding.highlightLogo, null)

        // Exact, case-sensitive name match; a null or unlisted name gets the default background.
        when (sport?.name) {
            "Football" -> binding.highlightBackground.loadImageFrom(R.drawable.ic_football)
            "Basketball" -> binding.highlightBackground.loadImageFrom(R.drawable.ic_basketball)
            "American Football" -> binding.highlightBackground.loadImageFrom(R.drawable.highlights_nfl_background)
            else -> binding.highlightBackground.loadImageFrom(R.drawable.highlights_default)
        }

        viewModel.data.observe(viewLifecycleOwner) { handleResponse(it) }

        viewModel.getLeagueEvents(sport?.id ?: -1, league?.id ?: -1)
    }

    internal fun handleResponse(response: DataResource<List<HighlightEvent>, ResourceError>) {
        // Runs for every response type, so a Loading emission also stops the refresh spinner.
        binding.highlightRefresh.isRefreshing = false
        when (response) {
            is DataResource.Success -> {
                // Each Success replaces the whole adapter, not just its data; Loading and error
                // results leave the current list as it is.
                binding.highlightsSportList.adapter = HighlightsEventsAdapter(
                    response.body as List<HighlightEvent>,
                    { onEventClicked(it) }
                )
            }
            is DataResource.Loading -> { }
            is DataResource.Error -> { }
            is DataResource.UnknownError -> { }
            else -> {}
        }
    }

    private fun onEventClicked(item: HighlightEvent?) {
        (activity as? HighlightActivity)?.openDetails(league, sport, item)
    }


    companion object {

        private const val SPORT = "sport_item"
        private const val LEAGUE_TAG = "league_name_item"

        /**
         * Both values may be null; onViewCreated then reads null and asks the activity to go back.
         */
        fun newInstance(league: HighlightLeague?, sport: HighlightSport?) =
            HighlightsEventsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LEAGUE_TAG, league)
                    putParcelable(SPORT, sport)
                }
            }
    }
}
