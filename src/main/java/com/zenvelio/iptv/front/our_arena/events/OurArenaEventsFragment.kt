/*
 * Shows arena events in one list whose adapter is switched among past, live, future and favourite
 * tabs. Each tab sets a date window or favourites mode before a reload is posted. Tab changes,
 * search, date changes and pull-to-refresh all end in reloadEvents. The view model's data LiveData
 * feeds handleResponse, which passes the events to the adapter of the tab stored in prefs.
 * Favourite and notification taps from the adapters go through the view model with the current
 * paging and filter fields. Permission checks that take the user out of the app are finished in
 * onResume through stored callbacks.
 */
package com.zenvelio.iptv.front.our_arena.events

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel
import com.zenvelio.iptv.databinding.FragmentOurArenaEventsBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.scheduled_notifications.ScheduledNotificationsService
import com.zenvelio.iptv.shared.utils.EndlessScrollListener
import com.zenvelio.iptv.shared.utils.android33orAbove
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ActionRunnable
import unnamed.DispatchLambda2
import unnamed.MultiActionLambda

@UnstableApi
class OurArenaEventsFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreateView; any access before that throws, because the property is lateinit.
     */
    lateinit var binding: FragmentOurArenaEventsBinding
    private val scheduledNotificationsService: ScheduledNotificationsService by inject()
    /**
     * Holds the events of the last successful response only; each success replaces the whole list.
     */
    private var events = listOf<OurArenaEventResponse>()
    /**
     * All four adapters stay null until onViewCreated builds them, so showAdapterForTab and
     * handleResponse do nothing useful before then.
     */
    private var liveEventsAdapter: OurArenaLiveEventsAdapter? = null
    private var futureEventsAdapter: OurArenaFutureEventsAdapter? = null
    private var pastEventsAdapter: OurArenaPastEventsAdapter? = null
    private var favoriteEventsAdapter: OurArenaFavoriteEventsAdapter? = null

    /**
     * Sent as limit, with page sent as offset, in every view model call here.
     */
    internal val pageSize = 20
    /**
     * -1 means no response has arrived since the last filter or refresh; a success sets it to
     * body.total, or to 0 when total is null.
     */
    internal var totalCount = -1
    internal var query: String? = null
    /**
     * These defaults of three months either side of cetNowTime are overwritten by the arguments
     * and then adjusted to the restored tab in onViewCreated.
     */
    internal var startDate: DateTime? = cetNowTime().minusMonths(3)
    internal var endDate: DateTime? = cetNowTime().plusMonths(3)
    /**
     * Tab index sent as listType; null while the favourites tab is shown.
     */
    internal var selectedTab: Int? = null
    internal val viewModel: OurArenaEventsViewModel by viewModel()
    /**
     * Set only on Android versions below 13, after the user accepts the notifications dialog;
     * onResume consumes it.
     */
    private var notificationCheckPending = false
    /**
     * When set, onResume passes isAlarmAllowed to alarmPermissionCallback and then clears the
     * flag, on Android 12 and above only.
     */
    internal var alarmCheckPending = false
    var alarmPermissionCallback: ((Boolean) -> Unit)? = null
    var page = 0
    var isFavoritesMode = false

    /**
     * Set by tab changes, search, refresh, favourite and notification changes, and passed to each
     * adapter's update call.
     */
    var needsReload = false
    internal var pendingNotificationCallback: ((Boolean) -> Unit)? = null
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. The callback is cleared after one use, so a later result cannot
     * reuse it.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            pendingNotificationCallback?.invoke(isGranted)
            pendingNotificationCallback = null
        }
    private lateinit var layoutManager: LinearLayoutManager
    internal lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * Indices match TabLayout positions 0 to 3; any other value leaves the current adapter in
     * place.
     */
    private fun showAdapterForTab(tabIndex: Int) {
        when (tabIndex) {
            TAB_PAST -> binding.ourArenaEventsList.adapter = pastEventsAdapter
            TAB_LIVE -> binding.ourArenaEventsList.adapter = liveEventsAdapter
            TAB_FUTURE -> binding.ourArenaEventsList.adapter = futureEventsAdapter
            TAB_FAVORITE -> binding.ourArenaEventsList.adapter = favoriteEventsAdapter
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOurArenaEventsBinding.inflate(inflater, container, false)
        return binding.root
    }
    fun reloadEvents() {
        // Posting defers the request to the view's message queue; if the view is gone, nothing is
        // requested. The request carries the activity's filters.
        view?.post(ActionRunnable(this, 27))
    }


    /**
     * Posting runs the call after the current frame, and skips it when the view is gone. The
     * request repeats the current offset, window, query and list type.
     */
    fun markNotificationScheduled(eventResponse: OurArenaEventResponse) {
        needsReload = true
        view?.post {
            viewModel.rememberNotificationForEvent(offset = page, limit = pageSize, start = startDate, end = endDate, teamName = query, listType = selectedTab, event = eventResponse)
        }
    }


    /**
     * From Android 12 (S), scheduling needs exact-alarm permission first. Below S it schedules
     * directly. A false result from schedule changes nothing.
     */
    fun scheduleNotification(eventResponse: OurArenaEventResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (scheduledNotificationsService.isAlarmAllowed()) {
                if (scheduledNotificationsService.schedule(eventResponse)) {
                    markNotificationScheduled(eventResponse)
                }
            } else {
                // Yes opens the exact-alarm settings, and onResume retries scheduling on return.
                dialog = DialogManager.showSchedulingAlarmDialog(requireActivity(), MultiActionLambda(this, eventResponse, 10))
            }
        } else {
            if (scheduledNotificationsService.schedule(eventResponse)) {
                markNotificationScheduled(eventResponse)
            }
        }
    }

    /**
     * Toggles a reminder. An event that already has one is cleared and then re-sent to the view
     * model. With notifications disabled, the stored callback schedules only if access is later
     * granted.
     */
    internal fun callNotificationUpdateOn(eventResponse: OurArenaEventResponse) {
        if (eventResponse.notification) {
            scheduledNotificationsService.clear(eventResponse, true)
            markNotificationScheduled(eventResponse)
        } else if (!scheduledNotificationsService.areNotificationsEnabled()) {
            pendingNotificationCallback = { isGranted ->
                if (isGranted) scheduleNotification(eventResponse)
            }
            dialog = DialogManager.showNotificationsDialog(
                    requireActivity()
                ) {
                    // On Android 13 and above, the runtime permission result calls the callback.
                    // On older versions, onResume checks areNotificationsEnabled once the user
                    // comes back.
                    if (android33orAbove) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        notificationCheckPending = true
                    }
                }
        } else {
            scheduleNotification(eventResponse)
        }
    }

    /**
     * The adapters call this with whether their list is empty, so the empty text and the list are
     * never shown together.
     */
    internal fun handleItemsVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            binding.ourArenaEventsList.isVisible = false
            binding.ourArenaEventsEmptyText.isVisible = true
        } else {
            binding.ourArenaEventsList.isVisible = true
            binding.ourArenaEventsEmptyText.isVisible = false
        }
    }

    /**
     * The refresh spinner is stopped for every state, Loading included.
     */
    internal fun handleResponse(resource: DataResource<OurArenaEventsResponse, ResourceError>) {
        binding.ourArenaEventsRefresh.isRefreshing = false
        when (resource) {
            is DataResource.Success -> {
                events = resource.body.events
                totalCount = resource.body.total ?: 0
                // The adapter is picked from prefs and not from selectedTab, because selectedTab
                // is null on the favourites tab.
                showAdapterForTab(prefs.selectedOurArenaEventsTab)
                when (prefs.selectedOurArenaEventsTab) {
                    TAB_PAST -> pastEventsAdapter?.update(events, needsReload)
                    TAB_LIVE -> liveEventsAdapter?.update(events, needsReload)
                    TAB_FUTURE -> futureEventsAdapter?.update(events, needsReload)
                    TAB_FAVORITE -> favoriteEventsAdapter?.update(events, needsReload)
                }
                Timber.e("${resource.body.total} to ${resource.body.to} size ${events.size}")
                // The scroll listener is reset after Success and Error, but not after Loading or
                // UnknownError.
                endlessScrollListener.resetState()
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> endlessScrollListener.resetState()
            is DataResource.UnknownError -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the pending permissions when returning to the fragment
        if (!android33orAbove && notificationCheckPending) {
            pendingNotificationCallback?.invoke(scheduledNotificationsService.areNotificationsEnabled())
            notificationCheckPending = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmCheckPending ) {
                alarmPermissionCallback?.invoke(scheduledNotificationsService.isAlarmAllowed())
                alarmCheckPending = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ourArenaEventsRefresh.setOnRefreshListener(this)

        // Read args
        arguments?.let {
            query = it.getString("query", null)
            startDate =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("start_date", DateTime::class.java)
                } else {
                    it.getSerializable("start_date") as? DateTime
                }

            endDate =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("end_date", DateTime::class.java)
                } else {
                    it.getSerializable("end_date") as? DateTime
                }
        }

        // Restore the last selected tab
        val savedTab = prefs.selectedOurArenaEventsTab
        // The tab is selected before the listener is attached, so restoring it starts no reload of
        // its own; the single reload is the last step of this method. getTabAt returns null for an
        // out-of-range index.
        binding.ourArenaEventsTabLayout.getTabAt(savedTab)?.select()

        // Add tab listeners
        binding.ourArenaEventsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Windows are relative to cetNowTime: past covers the last 3 months up to now, live
            // covers one day either side, and future runs from now to 3 months ahead. Any other
            // position, including a null tab, switches to favourites with no dates.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    TAB_PAST -> {
                        prefs.selectedOurArenaEventsTab = TAB_PAST
                        selectedTab = TAB_PAST
                        startDate = cetNowTime().minusMonths(3)
                        endDate = cetNowTime()
                        isFavoritesMode = false
                    }
                    TAB_LIVE -> {
                        prefs.selectedOurArenaEventsTab = TAB_LIVE
                        selectedTab = TAB_LIVE
                        startDate = cetNowTime().minusDays(1)
                        endDate = cetNowTime().plusDays(1)
                        isFavoritesMode = false
                    }
                    TAB_FUTURE -> {
                        prefs.selectedOurArenaEventsTab = TAB_FUTURE
                        selectedTab = TAB_FUTURE
                        startDate = cetNowTime()
                        endDate = cetNowTime().plusMonths(3)
                        isFavoritesMode = false
                    }
                    else -> {
                        prefs.selectedOurArenaEventsTab = TAB_FAVORITE
                        selectedTab = null
                        startDate = null
                        endDate = null
                        isFavoritesMode = true
                    }
                }
                needsReload = true
                showAdapterForTab(prefs.selectedOurArenaEventsTab)
                reloadEvents()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Assumes the layout gives the list a LinearLayoutManager; any other type makes this cast
        // throw.
        layoutManager = binding.ourArenaEventsList.layoutManager as LinearLayoutManager
        // At the end of the list, the listener runs DispatchLambda2 with this fragment.
        endlessScrollListener = EndlessScrollListener(layoutManager) { DispatchLambda2(this, 13)() }
        binding.ourArenaEventsList.addOnScrollListener(endlessScrollListener)

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed. Nothing is
        // delivered before the view is started, which is after the adapters below exist.
        viewModel.data.observe(viewLifecycleOwner) { res -> handleResponse(res) }
        needsReload = false

        // Future rows use their third callback to toggle a reminder, not to open a player.
        futureEventsAdapter = OurArenaFutureEventsAdapter(
            { isEmpty -> handleItemsVisibility(isEmpty) },
            { updateFavorite(it) },
            { callNotificationUpdateOn(it) }
        )

        // A tapped past, live or favourite row opens its player.
        pastEventsAdapter = OurArenaPastEventsAdapter(
            { isEmpty -> handleItemsVisibility(isEmpty) },
            { updateFavorite(it) },
            { Navigation.navigateToOurArenaPlayer(requireActivity(), it) }
        )

        liveEventsAdapter = OurArenaLiveEventsAdapter(
            { isEmpty -> handleItemsVisibility(isEmpty) },
            { updateFavorite(it) },
            { Navigation.navigateToOurArenaLivePlayer(requireActivity(), it) }
        )
        favoriteEventsAdapter = OurArenaFavoriteEventsAdapter(
            { isEmpty -> handleItemsVisibility(isEmpty) },
            { updateFavorite(it) },
            { Navigation.navigateToOurArenaPlayer(requireActivity(), it) }
        )

        // Fits the dates from the arguments to the restored tab, replacing only a bound on the
        // wrong side of now. Example: on the past tab with start one month ahead, start becomes
        // now minus 3 months and end becomes now.
        when (prefs.selectedOurArenaEventsTab) {
            TAB_PAST -> {
                selectedTab = TAB_PAST
                if (startDate!!.isAfterNow) startDate = cetNowTime().minusMonths(3)
                if (endDate!!.isAfterNow) endDate = cetNowTime()
                isFavoritesMode = false
            }
            TAB_LIVE -> {
                selectedTab = TAB_LIVE
                if (startDate!!.isAfterNow) startDate = cetNowTime().minusDays(1)
                if (endDate!!.isAfterNow) endDate = cetNowTime().plusDays(1)
                isFavoritesMode = false
            }
            TAB_FUTURE -> {
                selectedTab = TAB_FUTURE
                if (startDate!!.isBeforeNow) startDate = cetNowTime()
                if (endDate!!.isBeforeNow) endDate = (cetNowTime().plusMonths(3))
                isFavoritesMode = false
            }
            TAB_FAVORITE -> {
                selectedTab = null
                startDate = null
                endDate = null
                isFavoritesMode = true
            }
        }

        reloadEvents()
    }

    /**
     * A new query starts again from offset 0 and marks the total as unknown.
     */
    fun filter(searchQuery: String?) {
        this.query = searchQuery
        needsReload = true
        page = 0
        totalCount = -1
        Timber.e(searchQuery)
        reloadEvents()
    }

    /**
     * Only the window changes here; page, totalCount and needsReload keep their values.
     */
    fun onDatesChanged(dateStart: DateTime, dateEnd: DateTime) {
        this.startDate = dateStart
        this.endDate = dateEnd
        reloadEvents()
    }

    /**
     * The current list type and favourites mode are sent so the reloaded list matches the visible
     * tab.
     */
    internal fun updateFavorite(eventResponse: OurArenaEventResponse) {
        needsReload = true // sinaliza que favoritos foram alterados
        view?.post {
            // The view model stores the change and posts the reloaded list.
            viewModel.rememberFavoriteForEvent(offset = page, limit = pageSize, start = startDate, end = endDate, teamName = query, listType = selectedTab, event = eventResponse, getOnlyFavorites = isFavoritesMode)
        }
    }

    companion object {
        /**
         * These values are TabLayout positions and are also what prefs.selectedOurArenaEventsTab
         * stores.
         */
        private const val TAB_PAST = 0
        private const val TAB_LIVE = 1
        private const val TAB_FUTURE = 2
        private const val TAB_FAVORITE = 3

        /**
         * The Joda DateTime values are put in the Bundle as Serializable, which is why
         * onViewCreated reads them back with getSerializable.
         */
        fun newInstance(searchQuery: String?, selectedStartDate: DateTime, selectedEndDate: DateTime) = OurArenaEventsFragment().apply {
            arguments = bundleOf(
                "query" to searchQuery,
                "start_date" to selectedStartDate,
                "end_date" to selectedEndDate,
            )
        }
    }

    /**
     * Called by the swipe gesture; handleResponse stops the spinner when the next state arrives.
     */
    override fun onRefresh() {
        page = 0
        totalCount = -1

        needsReload = true
        reloadEvents()
    }
}
