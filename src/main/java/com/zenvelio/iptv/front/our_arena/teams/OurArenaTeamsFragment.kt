/*
 * Lists teams in two tabs, all teams and favorites, with pull-to-refresh, paged loading on scroll
 * and a search filter. Every load goes through the view model, and results come back only through
 * the observed data stream into handleResponse, which feeds the adapter. The needsReload flag
 * links the two sides: whoever starts a fresh load sets it so the next success replaces the list,
 * and handleResponse clears it so later pages append. The page, totalCount and favoritesOnly
 * fields are shared by the tab, refresh, filter and scroll paths, and the selected tab lives in
 * prefs rather than in a field.
 */
package com.zenvelio.iptv.front.our_arena.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamsResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaTeamsViewModel
import com.zenvelio.iptv.databinding.FragmentOurArenaTeamsBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.shared.utils.EndlessScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DispatchingLambda

@UnstableApi
class OurArenaTeamsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentOurArenaTeamsBinding
    private var adapter: OurArenaTeamsAdapter? = null
    /**
     * Team name filter sent with every request. It comes from the "query" argument and is replaced
     * by filter.
     */
    private var searchQuery: String? = null

    /**
     * Page index passed as the offset. It is reset to 0 on each fresh load and incremented by the
     * scroll listener.
     */
    internal var page = 0
    internal val pageSize = 20
    /**
     * Stays -1 until a success arrives and is reset to -1 on each fresh load. A null total in a
     * response becomes 0.
     */
    internal var totalCount = -1

    /**
     * Set from the selected tab when a load starts. When true, successes are filtered down to
     * favorite teams before they reach the adapter.
     */
    private var favoritesOnly = false

    // Whether the next response replaces the list instead of appending to it
    internal var needsReload = true

    private lateinit var layoutManager: LinearLayoutManager
    internal lateinit var endlessScrollListener: EndlessScrollListener

    /**
     * Holds only the teams from the latest success, not the accumulated list.
     */
    private var teams = listOf<OurArenaTeamResponse>()
    private val viewModel: OurArenaTeamsViewModel by viewModel()

    companion object {
        // Stores the search query under "query" so it survives fragment recreation. onViewCreated
        // reads it back.
        fun newInstance(searchQuery: String?): OurArenaTeamsFragment {
            val fragment = OurArenaTeamsFragment()
            fragment.arguments = Bundle().apply { putString("query", searchQuery) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOurArenaTeamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRefresh() {
        // Refresh requests the first page again and replaces the list. If the view is gone,
        // nothing is posted and no request is made.
        view?.post {
            needsReload = true
            page = 0
            if (prefs.selectedOurArenaTeamsTab == 0) {
                viewModel.getTeams(null, offset = page, limit = pageSize, teamName = searchQuery)
            } else {
                viewModel.getFavorites(null, offset = page, limit = pageSize, teamName = searchQuery)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.highlightRefresh.setOnRefreshListener(this)

        arguments?.let { searchQuery = it.getString("query", null) }
        // Restores the saved tab before the listener is added, so this selection does not trigger
        // a load. The load at the end of this method covers it.
        binding.ourArenaTeamsTabLayout.getTabAt(prefs.selectedOurArenaTeamsTab)?.select()
        binding.ourArenaTeamsTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any position other than 0, including a null tab, is treated as the favorites
                // tab.
                if (tab?.position == 0) {
                    prefs.selectedOurArenaTeamsTab = 0
                    needsReload = true
                    loadAllTeams()
                } else {
                    prefs.selectedOurArenaTeamsTab = 1
                    needsReload = true
                    loadFavorites()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Observing before any load is started ensures the first response reaches handleResponse.
        viewModel.data.observe(viewLifecycleOwner) { handleResponse(it) }
        // The adapter is still empty here, so the first response can append instead of replacing.
        needsReload = false
        adapter = OurArenaTeamsAdapter({
            DispatchingLambda(this, 18)(it)
        }, {
            handleItemsVisibility(it)
        }, { id, isFavorite ->
            updateFavorite(id, isFavorite)
        })
        binding.ourArenaTeamsList.adapter = adapter
        layoutManager = binding.ourArenaTeamsList.layoutManager as LinearLayoutManager
        // Each scroll trigger requests the next page for whichever tab is saved in prefs.
        // needsReload stays false, so the result is appended.
        endlessScrollListener = EndlessScrollListener(layoutManager) {
            page += 1
            if (prefs.selectedOurArenaTeamsTab == 0) {
                viewModel.getTeams(null, offset = page, limit = pageSize, teamName = searchQuery)
            } else {
                viewModel.getFavorites(null, offset = page, limit = pageSize, teamName = searchQuery)
            }
        }
        binding.ourArenaTeamsList.addOnScrollListener(
            endlessScrollListener
        )


        // A saved value other than 0 or 1 starts no load.
        if (prefs.selectedOurArenaTeamsTab == 0) {
            loadAllTeams()
        } else if (prefs.selectedOurArenaTeamsTab == 1) {
            loadFavorites()
        }
    }

    private fun handleResponse(resource: DataResource<OurArenaTeamsResponse, ResourceError>) {
        // Stops the refresh spinner for every outcome, including Loading.
        binding.highlightRefresh.isRefreshing = false
        when (resource) {
            is DataResource.Success -> {
                teams = resource.body.teams
                totalCount = resource.body.total ?: 0
                // The favorites tab only lists teams marked as favorite
                if (favoritesOnly) {
                    adapter?.update(teams.filter { it.favorite }, needsReload)
                } else {
                    adapter?.update(teams, needsReload)
                }
                needsReload = false
                // Lets the scroll listener request another page only after this one has been
                // handled. Errors also reset it, so scrolling can try again.
                endlessScrollListener.resetState()
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> endlessScrollListener.resetState()
            is DataResource.UnknownError -> {}
        }
    }

    private fun handleItemsVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            binding.ourArenaTeamsList.visibility = View.GONE
            binding.ourArenaTeamsEmptyText.visibility = View.VISIBLE
        } else {
            binding.ourArenaTeamsList.visibility = View.VISIBLE
            binding.ourArenaTeamsEmptyText.visibility = View.GONE
        }
    }

    /**
     * Marks the next response to replace the list, then asks the view model to store the opposite
     * of the current state. For example, tapping a team that is already a favorite sends false.
     */
    private fun updateFavorite(teamId: Int?, isFavorite: Boolean) {
        needsReload = true
        view?.post {
            viewModel.updateFavoriteTeamBy(teamId, !isFavorite, null)
        }
    }


    /**
     * Posting to the view defers the load until after pending view work and does nothing once the
     * view is gone. The try function also skips the request when the fragment has no context.
     */
    fun loadFavorites() {
        view?.post { tryToLoadFavorites() }
    }

    private fun tryToLoadFavorites() {
        if (context != null) {
            favoritesOnly = prefs.selectedOurArenaTeamsTab == 1
            page = 0
            totalCount = -1
            viewModel.getFavorites(null, offset = page, limit = pageSize, teamName = searchQuery)
        }
    }

    fun loadAllTeams() {
        view?.post { tryToLoadAllTeams() }
    }

    private fun tryToLoadAllTeams() {
        if (context != null) {
            favoritesOnly = prefs.selectedOurArenaTeamsTab == 1
            page = 0
            totalCount = -1
            viewModel.getTeams(null, offset = page, limit = pageSize, teamName = searchQuery)
        }
    }

    /**
     * Resets paging and marks the next response as a replace, then reloads the saved tab. A tab
     * value other than 0 or 1 only updates the fields.
     */
    fun filter(searchQuery: String?) {
        this.searchQuery = searchQuery
        needsReload = true
        page = 0
        totalCount = -1
        when (prefs.selectedOurArenaTeamsTab) {
            0 -> loadAllTeams()
            1 -> loadFavorites()
        }
    }


}
