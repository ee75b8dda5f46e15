package com.zenvelio.iptv.front.highlights.sports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsSportsViewModel
import com.zenvelio.iptv.databinding.FragmentHighlightsSportBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.highlights.HighlightActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@UnstableApi
class HighlightsSportsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: FragmentHighlightsSportBinding
    private val viewModel: HighlightsSportsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHighlightsSportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRefresh() {
        viewModel.getHighlightedSports()
    }

    /**
     * onResume runs each time the fragment comes back to the foreground, so the title and back
     * button are set again every time.
     */
    override fun onResume() {
        super.onResume()
        (activity as? HighlightActivity)?.apply {
            setTitleForFragment(getString(R.string.select_sport))
            setBackButton(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.highlightRefresh.setOnRefreshListener(this)

        binding.highlightBackground.isVisible = true
        binding.highlightLogo.isGone = true
        binding.highlightTitle.isGone = true
        // The observer is tied to the view's lifecycle and is removed when the view is destroyed.
        // A new view gets the latest value again on observing.
        viewModel.data.observe(viewLifecycleOwner) { handleResponse(it) }

        // A request is made on every view creation, including when the fragment comes back from
        // the back stack.
        viewModel.getHighlightedSports()
    }

    internal fun handleResponse(resource: DataResource<*>) {
        // The refresh spinner is cleared for every state, including Loading.
        binding.highlightRefresh.isRefreshing = false
        when(resource) {
            is DataResource.Success -> {
                val data = resource.body as List<HighlightSport>
                // A new adapter replaces all rows with the received list.
                binding.highlightsSportList.adapter = HighlightsSportsAdapter(data, ::onSportSelected)
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {
                // Only a 403 is acted on. Any other error leaves the current list as it is.
                if (resource.code == 403) {
                    (activity as? HighlightActivity)?.onHighlightsUnavailable()
                }
            }
            is DataResource.UnknownError -> {
                if (resource.code == 403) {
                    (activity as? HighlightActivity)?.onHighlightsUnavailable()
                }
            }
        }
    }

    private fun onSportSelected(item: HighlightSport) {
        (activity as? HighlightActivity)?.openLeagues(item)
    }
}
