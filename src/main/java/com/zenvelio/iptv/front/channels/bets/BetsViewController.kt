/*
 * Turns a match's bets response into the flat header-and-odds list shown in the fullscreen
 * player's bets panel, or shows the no-data view instead. onBetsResponse orders bets by sport,
 * drops some by match status, and keeps only visible active bets with active odds. It then groups
 * odds rows under bet headers and sorts each group by special value before handing the list to an
 * adapter created lazily on first success. The adapter is given MyCallback, which opens a URL in
 * the browser, and showData fires callback when the panel becomes visible.
 */
package com.zenvelio.iptv.front.channels.bets

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.bet.Bet
import com.zenvelio.iptv.data.remote.responses.bet.Match
import com.zenvelio.iptv.databinding.ChannelFullscreenPlayerLayoutBinding
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.stopAndClean
import java.util.Timer

/**
 * binding supplies the bets list and no-data views that every response toggles; callback is the
 * hook that showData invokes.
 */
@UnstableApi
class BetsViewController constructor(
    val binding: ChannelFullscreenPlayerLayoutBinding,
    val callback: (Unit) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Created on the first successful response and reused afterwards, so later responses only swap
     * its data.
     */
    private var adapter: BetsMultiTypeAdapter? = null

    /**
     * Whitelist of bet ids that may appear; it is exactly the union of basketballOrderIds and
     * footballOrderIds, so any other id is filtered out before display.
     */
    private val visibleBetIds: List<String> = listOf(
        "2/0/2",
        "2/0/1",
        "7/37/2",
        "5/0/1",
        "7/38/2",
        "6/13/1",
        "8/39/2",
        "7/21/1",
        "8/878/2",
        "8/295/1",
        "8/880/2"
    )

    /**
     * Display order for the "Košarka" sport; position in this list is the sort key, and an id
     * missing from it gets index -1 and sorts ahead of all listed ids.
     */
    private val basketballOrderIds = listOf(
        "2/0/2",
        "7/37/2",
        "7/38/2",
        "8/39/2",
        "8/878/2",
        "8/880/2",
    )

    /**
     * Display order for the "Fudbal" sport, used the same way: "5/0/1" at index 1 sorts after
     * "2/0/1" at index 0.
     */
    private val footballOrderIds = listOf(
        "2/0/1",
        "5/0/1",
        "6/13/1",
        "7/21/1",
        "8/295/1",
    )

    private fun flushOddsGroup(batch: MutableList<OddsItem>, out: MutableList<Any>) {
        // Compares specialValue as a number, with nulls first, so "2.5" sorts before "10.5". The
        // sort is stable, so equal values keep their order.
        if (batch.size > 1) batch.sortBy { it.specialValue?.toDoubleOrNull() }
        out.addAll(batch)
    }

    /**
     * Success with displayable bets fills the adapter; success with no bets, Error and
     * UnknownError show the no-data view; Loading leaves the current views untouched.
     */
    fun onBetsResponse(resource: DataResource<Match, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                binding.playerBetsList.visibility = View.VISIBLE
                binding.playerBetsNoData.visibility = View.GONE
                if (adapter == null) {
                    adapter = BetsMultiTypeAdapter(MyCallback(binding.root.context))
                    binding.playerBetsList.adapter = adapter
                }

                val match = resource.body
                val sport = match?.sport
                // sortedBy is stable, so bets with the same order index, including all unlisted
                // ids at -1, keep their response order; any other sport keeps the response order
                // entirely.
                var bets: List<Bet>? = when {
                    sport == "Fudbal" -> match?.bets?.sortedBy { bet ->
                        footballOrderIds.indexOf(bet.id)
                    }
                    sport == "Košarka" -> match?.bets?.sortedBy { bet ->
                        basketballOrderIds.indexOf(bet.id)
                    }
                    else -> match?.bets
                }

                val status = match?.matchStatus
                // In status "ITEM1P" the bet "8/295/1" is removed, and in "ITEM2P" the bet
                // "7/21/1"; any other status, or null, removes nothing.
                bets = when (status) {
                    "ITEM1P" -> bets?.filter { bet2 -> bet2.id != "8/295/1" }
                    "ITEM2P" -> bets?.filter { bet2 -> bet2.id != "7/21/1" }
                    else -> bets
                }

                // Checked before the visibility filters below, so if every bet is hidden or
                // inactive the list view stays visible and receives an empty list.
                if (bets.isNullOrEmpty()) {
                    binding.playerBetsList.visibility = View.GONE
                    binding.playerBetsNoData.visibility = View.VISIBLE
                } else {
                    val rawList = mutableListOf<Any>()
                    // last header added; consecutive bets with the same name and id share it
                    var lastBetItem: BetItem? = null
                    for (bet in bets
                        .filter { it.id in visibleBetIds }
                        .filter { it.active == "1" }) {

                        // Only active odds are kept; a bet whose odds are all inactive contributes
                        // neither a header nor a row.
                        val activeOdds = bet.odds.filter { it.active == "1" }
                        if (bet.active == "1" && activeOdds.isNotEmpty()) {
                            // Only the previous header is compared, so ids A, A, B give header A,
                            // row, row, header B, row, while A, B, A gives A its header twice.
                            if (lastBetItem == null || bet.name != lastBetItem.name || bet.id != lastBetItem.id) {
                                lastBetItem = BetItem(bet.name, bet.id, bet.active, bet.specialValue)
                                rawList.add(lastBetItem)
                            }
                            rawList.add(OddsItem(bet.id, bet.active, bet.specialValue, activeOdds))
                        }
                    }

                    // Second pass: rows are buffered until the next header or the end, then
                    // flushed sorted, so sorting happens within one header and never across
                    // headers. rawList always starts with a header, so the buffer is empty when
                    // that first header is seen.
                    val flatData = mutableListOf<Any>()
                    var pendingOdds = mutableListOf<OddsItem>()
                    for (item in rawList) {
                        when (item) {
                            is BetItem -> {
                                if (pendingOdds.isNotEmpty()) {
                                    flushOddsGroup(pendingOdds, flatData)
                                    pendingOdds = mutableListOf()
                                }
                                flatData.add(item)
                            }
                            is OddsItem -> pendingOdds.add(item)
                        }
                    }
                    // Flushes the rows after the last header, since no following header triggers
                    // it.
                    if (pendingOdds.isNotEmpty()) {
                        flushOddsGroup(pendingOdds, flatData)
                        pendingOdds = mutableListOf()
                    }

                    // Replaces the adapter's contents with the grouped list of BetItem and
                    // OddsItem objects.
                    adapter?.updateWith(flatData)
                }
            }
            is DataResource.Error, is DataResource.UnknownError -> {
                binding.playerBetsList.visibility = View.GONE
                binding.playerBetsNoData.visibility = View.VISIBLE
            }
            is DataResource.Loading -> {
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        (null as Timer?).stopAndClean()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Passing true invokes callback once with Unit.
     */
    fun showData(visible: Boolean) {
        if (visible.not()) {
            (null as Timer?).stopAndClean()
        } else {
            callback(Unit)
        }
    }

    // constants
    companion object {
        const val PING_RATE: Long = 1000 * 2
    }

    /**
     * Function object handed to the adapter; invoking it with a URL opens it through
     * Navigation.navigateToBrowser using the stored context, with a null URL replaced before
     * navigating.
     */
    class MyCallback constructor(val context: Context) : (String?) -> Unit {
        override fun invoke(url: String?) {
            Navigation.navigateToBrowser(context, url ?: "")
        }
    }
}
