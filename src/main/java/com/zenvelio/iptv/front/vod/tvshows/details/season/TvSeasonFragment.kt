/*
 * Shows the episode list of one season. The season id and number travel through the fragment
 * arguments set by newInstance. onViewCreated reads them, subscribes to the view model's season
 * LiveData through TvSeasonResultHandler, and then asks the view model to load the episodes. The
 * loaded season comes back to updateView, which fills the list. The binding is created in
 * onCreateView, so it exists before onViewCreated or updateView use it.
 */
package com.zenvelio.iptv.front.vod.tvshows.details.season

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvSeasonEpisodesViewModel
import com.zenvelio.iptv.databinding.FragmentTvSeasonBinding
import com.zenvelio.iptv.front.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EpisodePlayDialog
import unnamed.LiveDataObserver
import unnamed.TvSeasonResultHandler

@Suppress("WeakerAccess")
class TvSeasonFragment : BaseFragment() {

    companion object {
        /**
         * These keys must match the ones read back in onViewCreated.
         */
        fun newInstance(seasonId: Int, seasonNumber: Int): TvSeasonFragment =
            TvSeasonFragment().apply {
                arguments = Bundle().apply {
                    putInt("season_id", seasonId)
                    putInt("season_number", seasonNumber)
                }
            }
    }

    private var seasonId: Int? = null

    private var seasonNumber: Int? = null

    private lateinit var binding: FragmentTvSeasonBinding

    private val viewModel by viewModel<GetTvSeasonEpisodesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTvSeasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle both fields stay null; a missing key yields the -1 default.
        arguments?.let {
            seasonId = it.getInt("season_id", -1)
            seasonNumber = it.getInt("season_number", -1)
        }
        // A -1 value marks a missing argument, and the host activity is then asked to finish.
        if (seasonId == -1 || seasonNumber == -1) {
            activity?.finish()
        }
        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed.
        viewModel.getTvShowSeason().observe(viewLifecycleOwner, LiveDataObserver(TvSeasonResultHandler(this)))

        // Starts the load; the result reaches updateView through the observer registered above.
        viewModel.getTvShowEpisodesBy(seasonId!!, seasonNumber!!)
    }

    // Fills the episode list with the loaded season
    internal fun updateView(season: TvShowSeason) {
        // A new adapter is built on every emission; play and info clicks go to EpisodePlayDialog.
        val adapter = TvShowEpisodeAdapter(EpisodePlayDialog(this))
        binding.seriesEpisodesList.adapter = adapter
        // Assigning the list runs the adapter's setter, which redraws the RecyclerView.
        adapter.tvShowEpisodes = season.episodesList
    }
}
