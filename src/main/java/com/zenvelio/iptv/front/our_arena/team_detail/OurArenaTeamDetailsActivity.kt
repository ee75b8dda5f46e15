/*
 * Shows one team's events in four tabs (past, live, future and favorites), each with its own
 * adapter, all sharing a single list view. The team comes from an intent extra. Each tab choice
 * sets a list type, a date window and a favorites-only flag, resets paging, swaps in the matching
 * adapter and calls loadEvents. Results reach handleResponse through the view model's observed
 * data, and the tab stored in prefs decides which adapter receives them. The date-range menu and
 * swipe-to-refresh reuse the same fields (page, rangeStart/rangeEnd, tabFilter, favoritesOnly), so
 * every request carries the current filters.
 */
package com.zenvelio.iptv.front.our_arena.team_detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel
import com.zenvelio.iptv.databinding.ActivityOurArenaTeamDetailsBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.our_arena.events.OurArenaFavoriteEventsAdapter
import com.zenvelio.iptv.front.our_arena.events.OurArenaFutureEventsAdapter
import com.zenvelio.iptv.front.our_arena.events.OurArenaLiveEventsAdapter
import com.zenvelio.iptv.front.our_arena.events.OurArenaPastEventsAdapter
import com.zenvelio.iptv.shared.utils.EndlessScrollListener
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.loadImageFrom
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.DispatchLambda2
import unnamed.OurArenaEventClickHandler

@UnstableApi
class OurArenaTeamDetailsActivity : AppBaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate before super.onCreate, so it must not be read before then.
     */
    private lateinit var binding: ActivityOurArenaTeamDetailsBinding

    /**
     * Null when the extra is missing or holds another type; the title and logo then fall back to
     * empty strings.
     */
    private var team: OurArenaTeamResponse? = null

    private var pastEventsAdapter: OurArenaPastEventsAdapter? = null
    private var liveEventsAdapter: OurArenaLiveEventsAdapter? = null
    private var futureEventsAdapter: OurArenaFutureEventsAdapter? = null
    private var favoriteEventsAdapter: OurArenaFavoriteEventsAdapter? = null

    /**
     * Sent to the view model as listType: 0 past, 1 live, 2 future, null for favorites.
     */
    private var tabFilter: Int? = null

    /**
     * Sent as the request offset. Each filter change, refresh or date pick sets it back to 0. It
     * is internal, so other code in the module can change it.
     */
    internal var page = 0
    private var favoritesOnly: Boolean = false
    /**
     * Passed to each adapter's update call. It is set to true whenever the query or an event's
     * favorite or notification state changes.
     */
    internal var dataChanged = false

    private lateinit var layoutManager: LinearLayoutManager
    internal lateinit var endlessScrollListener: EndlessScrollListener

    /**
     * Initial selection for the date picker: from one month ago to now. A confirmed pick replaces
     * both values, so the picker reopens on the last range.
     */
    private var defaultFrom: DateTime = cetNowTime().minusMonths(1)
    private var currentTime = cetNowTime()

    private var dateMenuItem: MenuItem? = null

    private var events: List<OurArenaEventResponse> = listOf()

    /**
     * Pagination
     */
    internal val pageSize = 20
    /**
     * -1 means no total has arrived yet. It is reset to -1 with page, and a successful response
     * sets it to the body's total, or to 0 when that total is null.
     */
    internal var totalEvents = -1

    /**
     * Starts as a six-month window around now. onCreate and the tab listener narrow it to suit the
     * chosen tab.
     */
    private var rangeStart: DateTime? = cetNowTime().minusMonths(3)
    private var rangeEnd: DateTime? = cetNowTime().plusMonths(3)

    private val eventsViewModel: OurArenaEventsViewModel by viewModel()

    /**
     * Closes the activity directly, without calling the superclass.
     */
    override fun onBackPressed() {

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The binding is inflated before super.onCreate, so the view tree exists before the base
        // class runs.
        binding = ActivityOurArenaTeamDetailsBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        intent.extras?.run {

            // On API 33 and later, the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, which gives null instead of throwing on a wrong type.
            team = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("our_arena_team", OurArenaTeamResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("our_arena_team") as? OurArenaTeamResponse
            }
        }

        // The stored tab is reset to past events each time the screen is created.
        prefs.selectedOurArenaEventsTab = 0

        setSupportActionBar(binding.ourArenaActivityToolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tints the navigation icon white with SRC_ATOP, so the icon's shape is kept and only its
        // colour changes.
        binding.ourArenaActivityToolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.white),
                BlendModeCompat.SRC_ATOP
            )

        binding.toolbarTitle.text = team?.name ?: ""
        binding.ourArenaTeamLogo.loadImageFrom(team?.logoUrl ?: "")

        binding.ourArenaEventsRefresh.setOnRefreshListener(this)

        binding.ourArenaTeamTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab or any position other than 0 to 2 falls into the favorites branch.
                when (tab?.position) {

                    0 /* Past events */ -> {

                        prefs.selectedOurArenaEventsTab = 0

                        this@OurArenaTeamDetailsActivity.tabFilter = 0

                        // The past tab covers three months before now up to now.
                        rangeStart = cetNowTime().minusMonths(3)
                        rangeEnd = cetNowTime()

                        this@OurArenaTeamDetailsActivity.favoritesOnly = false
                    }
                    1 /* Live */ -> {

                        prefs.selectedOurArenaEventsTab = 1

                        tabFilter = 1

                        // The live tab covers one day on each side of now.
                        rangeStart = cetNowTime().minusDays(1)
                        rangeEnd = cetNowTime().plusDays(1)

                        favoritesOnly = false
                    }
                    2 /* Future */ -> {

                        prefs.selectedOurArenaEventsTab = 2

                        tabFilter = 2

                        rangeStart = cetNowTime()
                        rangeEnd = cetNowTime().plusMonths(3)

                        favoritesOnly = false
                    }
                    else /* Favorites */ -> {

                        prefs.selectedOurArenaEventsTab = 3

                        // The favorites tab sends no list type and no dates, only the
                        // favorites-only flag.
                        this@OurArenaTeamDetailsActivity.tabFilter = null

                        rangeStart = null
                        rangeEnd = null

                        this@OurArenaTeamDetailsActivity.favoritesOnly = true
                    }
                }

                // Paging is reset because the new filter starts a fresh result set. The adapter is
                // swapped before the load, so the response lands in the list that is visible.
                dataChanged = true

                page = 0
                totalEvents = -1

                updateAdapterForTab(prefs.selectedOurArenaEventsTab)

                loadEvents()
            }
        })

        // Assumes the layout gives the list a LinearLayoutManager; a different manager would fail
        // this cast.
        layoutManager = binding.ourArenaTeamEventsList.layoutManager as LinearLayoutManager

        endlessScrollListener = EndlessScrollListener(layoutManager) { DispatchLambda2(this, 17)() }

        binding.ourArenaTeamEventsList.addOnScrollListener(endlessScrollListener)

        // All list responses come back through this observer, whatever started the request.
        eventsViewModel.data.observe(this) { handleResponse(it) }

        dataChanged = false

        // All four adapters report an empty or non-empty list to handleItemsVisibility and send
        // favorite toggles to updateFavorite. The future adapter also sends notification requests
        // to callUpdateOn.
        pastEventsAdapter = OurArenaPastEventsAdapter(
            { handleItemsVisibility(it) },
            { updateFavorite(it) },
            OurArenaEventClickHandler(this, 0))

        futureEventsAdapter = OurArenaFutureEventsAdapter(
            { handleItemsVisibility(it) },
            { updateFavorite(it) },
            { callUpdateOn(it) }
        )

        liveEventsAdapter = OurArenaLiveEventsAdapter(
            { handleItemsVisibility(it) },
            { updateFavorite(it) },
            OurArenaEventClickHandler(this, 2))

        favoriteEventsAdapter = OurArenaFavoriteEventsAdapter(
            { handleItemsVisibility(it) },
            { updateFavorite(it) },
            OurArenaEventClickHandler(this, 1)
        )

        // Reads back the tab stored in prefs and adjusts the initial range to fit it. Example for
        // past: the start of three months ago is not after now, so it stays, while the end of
        // three months ahead is after now, so it is cut to now.
        when (prefs.selectedOurArenaEventsTab) {

            0 /* Past events */ -> {

                tabFilter = 0

                if (rangeStart!!.isAfterNow)
                    rangeStart = cetNowTime().minusMonths(3)

                if (rangeEnd!!.isAfterNow)
                    rangeEnd = cetNowTime()

                this.favoritesOnly = false
            }
            1 /* Live */ -> {

                tabFilter = 1

                if (rangeStart!!.isAfterNow)
                    rangeStart = cetNowTime().minusDays(1)

                if (rangeEnd!!.isAfterNow)
                    rangeEnd = cetNowTime().plusDays(1)

                this.favoritesOnly = false
            }
            2 /* Future */ -> {

                tabFilter = 2

                // The future tab moves either bound forward to a fixed default if it is already in
                // the past.
                if (rangeStart!!.isBeforeNow)
                    rangeStart = cetNowTime()

                if (rangeEnd!!.isBeforeNow)
                    rangeEnd = cetNowTime().plusMonths(3)

                this.favoritesOnly = false
            }
            3 /* Favorites */ -> {

                tabFilter = null

                // Favorites clears both dates, so the !! checks above never see null on this path.
                rangeStart = null
                rangeEnd = null

                this.favoritesOnly = true
            }
        }

        loadEvents()
    }

    /**
     * Sends the event with the current page, range and list type, so the view model can repeat the
     * same query. Nothing is sent once the activity is destroyed.
     */
    private fun callUpdateOn(event: OurArenaEventResponse) {

        dataChanged = true

        if (!isDestroyed) {

            eventsViewModel.rememberNotificationForEvent(
                team = team,
                offset = page,
                limit = pageSize,
                start = this.rangeStart,
                end = this.rangeEnd,
                listType = tabFilter,
                event = event
            )
        }
    }

    /**
     * Like callUpdateOn, but it also passes favoritesOnly, and it is skipped once the activity is
     * finishing instead of destroyed.
     */
    private fun updateFavorite(event: OurArenaEventResponse) {

        dataChanged = true

        if (!isFinishing) {

            eventsViewModel.rememberFavoriteForEvent(
                team = team,
                offset = page,
                limit = pageSize,
                start = this.rangeStart,
                end = this.rangeEnd,
                listType = tabFilter,
                teamName = null,
                event = event,
                getOnlyFavorites = this.favoritesOnly
            )
        }
    }

    /**
     * Exactly one of the list and the empty-text message is visible at a time.
     */
    private fun handleItemsVisibility(isEmpty: Boolean) {

        if (isEmpty) {

            binding.ourArenaTeamEventsList.isVisible = false
            binding.ourArenaTeamEventsEmptyText.isVisible = true
        } else {

            binding.ourArenaTeamEventsList.isVisible = true
            binding.ourArenaTeamEventsEmptyText.isVisible = false
        }
    }

    private fun handleResponse(resource: DataResource<OurArenaEventsResponse, ResourceError>) {

        // The refresh spinner stops for every kind of result, including Loading.
        binding.ourArenaEventsRefresh.isRefreshing = false

        when (resource) {

            is DataResource.Success -> {

                // Each success replaces the whole event list rather than adding to it.
                events = resource.body.events
                totalEvents = resource.body.total ?: 0

                // The adapter is chosen again from the stored tab, so the list matches whichever
                // tab is stored in prefs when the response arrives.
                updateAdapterForTab(prefs.selectedOurArenaEventsTab)

                when (prefs.selectedOurArenaEventsTab) {

                    0 -> pastEventsAdapter?.update(events, dataChanged)
                    1 -> liveEventsAdapter?.update(events, dataChanged)
                    2 -> futureEventsAdapter?.update(events, dataChanged)
                    3 -> favoriteEventsAdapter?.update(events, dataChanged)
                }

                // Logs the total, the "to" value and the list size at error level.
                Timber.e("${resource.body.total} to ${resource.body.to} size ${events.size}")

                // The scroll listener is reset on success and on error, but not on Loading or
                // UnknownError.
                endlessScrollListener.resetState()
            }

            is DataResource.Loading -> {}

            is DataResource.Error -> endlessScrollListener.resetState()

            is DataResource.UnknownError -> {}
        }
    }

    /**
     * Builds a request from the current fields. pageSize is sent as the limit and page as the
     * offset.
     */
    internal fun loadEvents() {

        if (!isDestroyed) {

            eventsViewModel.getOurArenaEvents(
                team = team,
                listType = tabFilter,
                offset = page,
                limit = pageSize,
                start = this.rangeStart,
                end = this.rangeEnd,
                teamName = null,
                getOnlyFavorites = this.favoritesOnly
            )
        }
    }

    /**
     * A value outside 0 to 3 leaves the current adapter in place.
     */
    private fun updateAdapterForTab(selectedTab: Int /* position of the tab */) {

        when (selectedTab) {

            0 -> binding.ourArenaTeamEventsList.adapter = pastEventsAdapter
            1 -> binding.ourArenaTeamEventsList.adapter = liveEventsAdapter
            2 -> binding.ourArenaTeamEventsList.adapter = futureEventsAdapter
            3 -> binding.ourArenaTeamEventsList.adapter = favoriteEventsAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.our_arena_team_picker_menu, menu)

        dateMenuItem = menu?.findItem(R.id.our_arena_date)
        dateMenuItem?.setOnMenuItemClickListener {

            // A confirmed range becomes the new query window and the next default. Unlike a tab
            // change or refresh, dataChanged is not set here.
            showDatePicker(defaultFrom, currentTime) { startDate: DateTime, endDate: DateTime ->

                defaultFrom = startDate
                currentTime = endDate

                rangeStart = startDate
                rangeEnd = endDate

                page = 0
                totalEvents = -1

                loadEvents()
            }

            true
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens a date range picker on from..to; a confirmed pick is passed to onPicked.
     */
    private fun showDatePicker(from: DateTime, to: DateTime, onPicked: (DateTime, DateTime) -> Unit) {
        // The picker opens on from..to. The calendar shows one month ago to now, and the validator
        // allows dates from one year ago onward.
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(androidx.core.util.Pair(from.millis, to.millis))
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.from(cetNowTime().minusYears(1).millis))
                    .setStart(cetNowTime().minusMonths(1).millis)
                    .setEnd(cetNowTime().millis)
                    .build()
            )
            .setTitleText(getString(R.string.select_a_date)).build()
        // The picker returns the selected start and end as epoch milliseconds, which are wrapped
        // in DateTime.
        picker.addOnPositiveButtonClickListener { onPicked(DateTime(it.first), DateTime(it.second)) }
        picker.show(supportFragmentManager, picker.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow closes the screen, and the item is still passed on to the
        // superclass.
        if (item.itemId == android.R.id.home) {

            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloads the first page with the current tab and range, and marks the data as changed.
     */
    override fun onRefresh() {

        page = 0
        totalEvents = -1

        dataChanged = true

        loadEvents()
    }

    companion object
}
