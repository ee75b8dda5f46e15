/*
 * Adapts callback methods from many screens and helpers to one Function1 type. Each instance holds
 * a receiver and an integer kind, and invoke casts the receiver and the argument to the types that
 * kind expects before calling the method. A receiver whose class does not match the kind fails
 * with ClassCastException only when the callback fires, not when it is constructed.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.front.highlights.details.HighlightsDetailsFragment
import com.zenvelio.iptv.front.highlights.events.HighlightsEventsFragment
import com.zenvelio.iptv.front.highlights.leagues.HighlightsLeaguesFragment
import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity
import com.zenvelio.iptv.front.highlights.sports.HighlightsSportsFragment
import com.zenvelio.iptv.front.home.HomeActivity
import com.zenvelio.iptv.front.info.InfoActivity
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.main.sync.ListsScrollSyncHelper
import com.zenvelio.iptv.front.main.sync.ScrollData
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import com.zenvelio.iptv.front.our_arena.OurArenaFilterDialog
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment
import java.util.Date

/** Bound method reference on [receiver]; [kind] selects the method that is called. */
class ResponseCallbackReference(
    private val receiver: Any,
    private val kind: Int
) : Function1<Any?, kotlin.Unit> {

    /**
     * Fixes kind 2 for EpgFragment, the only branch that calls onEpgDateChanged, so callers need
     * not know the number.
     */
    constructor(fragment: EpgFragment) : this(fragment, 2)

    /**
     * The target method's return value is dropped, so this callback always yields Unit.
     */
    override fun invoke(p1: Any?) {
        // Kinds 12 and 13 produce the same ListsScrollSyncHelper call, and several
        // OurArenaEventsFragment kinds repeat the same calls, so distinct numbers do not imply
        // distinct behaviour.
        when (kind) {
            // castTo lets an argument typed Any? be passed where the target method declares a more
            // specific parameter type.
            0 -> (receiver as CodeVerificationActivity).handleCallAcceptance(p1.castTo())
            1 -> (receiver as CodeVerificationActivity).handlePromoCodeResponse(p1.castTo())
            // This cast is checked here, so a null or non-Date argument throws before
            // onEpgDateChanged is reached.
            2 -> (receiver as EpgFragment).onEpgDateChanged(p1 as Date)
            3 -> (receiver as HighlightsDetailsFragment).handleResponse(p1.castTo())
            4 -> (receiver as HighlightsDetailsFragment).handleEventResponse(p1.castTo())
            5 -> (receiver as HighlightsEventsFragment).handleResponse(p1.castTo())
            6 -> (receiver as HighlightsLeaguesFragment).handleResponse(p1.castTo())
            7 -> (receiver as HighlightsPlayerActivity).eventHighlightsResponse(p1.castTo())
            8 -> (receiver as HighlightsSportsFragment).handleResponse(p1.castTo())
            9 -> (receiver as HomeActivity).handleAdvertsResponse(p1.castTo())
            10 -> (receiver as HomeActivity).handlePromoCodeResponse(p1.castTo())
            11 -> (receiver as InfoActivity).handlePromoCodeResponse(p1.castTo())
            // Both scroll kinds need the argument to be a ScrollData instance, or the cast throws.
            12 -> (receiver as ListsScrollSyncHelper).handleScrollCallback(p1 as ScrollData)
            13 -> (receiver as ListsScrollSyncHelper).handleScrollCallback(p1 as ScrollData)
            14 -> (receiver as MainActivity).handlePromoCodeResponse(p1.castTo())
            // Kinds 17, 19, 22 and 24 all forward an event response to updateFavorite; kinds 18,
            // 20, 23 and 25 all forward a Boolean to handleItemsVisibility.
            17 -> (receiver as OurArenaEventsFragment).updateFavorite(p1 as OurArenaEventResponse)
            18 -> (receiver as OurArenaEventsFragment).handleItemsVisibility(p1 as Boolean)
            19 -> (receiver as OurArenaEventsFragment).updateFavorite(p1 as OurArenaEventResponse)
            20 -> (receiver as OurArenaEventsFragment).handleItemsVisibility(p1 as Boolean)
            // Only kind 21 reaches callNotificationUpdateOn.
            21 -> (receiver as OurArenaEventsFragment).callNotificationUpdateOn(p1 as OurArenaEventResponse)
            22 -> (receiver as OurArenaEventsFragment).updateFavorite(p1 as OurArenaEventResponse)
            23 -> (receiver as OurArenaEventsFragment).handleItemsVisibility(p1 as Boolean)
            24 -> (receiver as OurArenaEventsFragment).updateFavorite(p1 as OurArenaEventResponse)
            25 -> (receiver as OurArenaEventsFragment).handleItemsVisibility(p1 as Boolean)
            26 -> (receiver as OurArenaEventsFragment).handleResponse(p1.castTo())
            27 -> (receiver as OurArenaFilterDialog).handleAgeResponse(p1.castTo())
            // Every kind not matched above, including 15, 16 and any number past 28, reaches the
            // divisions handler on the next line and needs an OurArenaFilterDialog receiver.
            28 -> (receiver as OurArenaFilterDialog).handleLeaguesResponse(p1.castTo())
            else -> (receiver as OurArenaFilterDialog).handleDivisionsResponse(p1.castTo())
        }
    }
}

/** Cast to the parameter type expected at the call site. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T
