/*
 * Shows the leagues of one highlight sport passed in through the fragment arguments. It reads the
 * sport from the bundle and fills the header with the sport's light logo, a background chosen by
 * its name, and its title. It then asks the view model for leagues by sport id. Results come back
 * through the view model's LiveData into handleResponse, which stops the pull-to-refresh indicator
 * and, on success, puts in a new adapter whose taps open that league's events in the hosting
 * activity. Pull-to-refresh sends the same request again.
 */
package com.zenvelio.iptv.front.highlights.leagues

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.util.UnstableApi
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsLeaguesViewModel
import com.zenvelio.iptv.databinding.FragmentHighlightsSportBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.shared.utils.loadImageFrom
import org.koin.androidx.viewmodel.ext.android.viewModel

@UnstableApi
class HighlightsLeaguesFragment : BaseFragment() , SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: FragmentHighlightsSportBinding
    private val viewModel: HighlightsLeaguesViewModel by viewModel()
    private var sport: HighlightSport? = null

    companion object{
        /**
         * The sport is stored under "sport_item", the key that onViewCreated reads back; a null
         * sport is accepted here.
         */
        fun newInstance(sport: HighlightSport?): HighlightsLeaguesFragment{
            val fragment = HighlightsLeaguesFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("sport_item",sport)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  FragmentHighlightsSportBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onRefresh() {
        // With no sport, -1 is sent as the id.
        viewModel.getLeagues(this.sport?.id ?: -1)
    }

    override fun onResume() {
        super.onResume()
        // The title and back button are set only when the host is a HighlightActivity; any other
        // host skips both.
        val activity = activity as? HighlightActivity ?: return
        activity.setTitleForFragment(activity.getString(R.string.select_league))
        activity.setBackButton(backVisible = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.highlightRefresh.setOnRefreshListener(this)
        binding.highlightDetailsContainer.visibility = View.VISIBLE

        // On API 33 and up the typed getParcelable is used; older versions use the untyped call
        // with a safe cast, so a value of another type reads as null.
        this.sport = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                getParcelable("sport_item",HighlightSport::class.java)
            }else{
                getParcelable<Parcelable>("sport_item") as? HighlightSport
            }
        }
        // No return follows, so setup goes on without a sport: a blank title, the default
        // background and a request with id -1.
        if (this.sport == null){
            (activity as? HighlightActivity)?.onBackPressed()
        }

        binding.highlightLogo.loadImageFrom(sport?.logo?.light)

        // Matching is on the exact name, so "Basketball" picks the basketball image, while any
        // other name or a missing sport falls to the default.
        when(sport?.name ?: ""){
            "American Football" -> {
                binding.highlightBackground.loadImageFrom(R.drawable.highlights_nfl_background)
            }
            "Football" -> {
                binding.highlightBackground.loadImageFrom(R.drawable.ic_football)
            }
            "Basketball" -> {
                binding.highlightBackground.loadImageFrom(R.drawable.ic_basketball)
            }
            else -> {
                binding.highlightBackground.loadImageFrom(R.drawable.highlights_default)
            }
        }

        binding.highlightTitle.text = this.sport?.name ?: ""

        // Observing with viewLifecycleOwner links updates to the view's lifetime, so the binding
        // is not touched after the view is destroyed.
        viewModel.data.observe(viewLifecycleOwner) { resource ->
            handleResponse(resource)
        }

        viewModel.getLeagues(this.sport?.id ?: -1)
    }

    internal fun handleResponse(resource: DataResource<List<HighlightLeague>, ResourceError>) {
        binding.highlightRefresh.isRefreshing = false
        // Loading and error states only stop the refresh indicator
        if (resource is DataResource.Success) {
            // Each success builds a new adapter that replaces the old list entirely; the callback
            // reads the sport field when a row is tapped.
            val adapter = HighlightsLeaguesAdapter(
                values = resource.body,
                callback = { item ->
                    (activity as? HighlightActivity)?.openEvents(item, sport)
                }
            )

            binding.highlightsSportList.adapter = adapter
        }
    }
}
