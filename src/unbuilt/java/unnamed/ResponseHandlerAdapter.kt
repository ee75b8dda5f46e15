/*
 * Routes one incoming value to a handler method on a stored receiver, choosing both the receiver
 * type and the method by the integer caseId fixed at construction. Because the class is a
 * one-argument callback returning Unit, one class serves many method references across arena,
 * password, radio, settings and VOD screens. Each call casts the receiver and the value to the
 * types that case expects, then invokes that method.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.front.base.OurArenaLiveCastAwareActivity
import com.zenvelio.iptv.front.our_arena.OurArenaFilterDialog
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaLivePlayerActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaPlayerActivity
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment
import com.zenvelio.iptv.front.password.PasswordChangeActivity
import com.zenvelio.iptv.front.radio.RadioListActivity
import com.zenvelio.iptv.front.settings.SettingsActivity
import com.zenvelio.iptv.front.vod.VodHomeActivity
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity

/**
 * The receiver is held as Any? and cast only inside invoke, so a receiver that does not match
 * caseId is not caught when the instance is built but fails with a cast exception on the first
 * call.
 */
public class ResponseHandlerAdapter(
    private val receiver: Any?,
    public val caseId: Int,
) : Any(), (Any?) -> Unit {
    /**
     * Cases whose value cast ends in ? accept null; the others cast to a non-null type and throw
     * on null, so a null reaching case 17 fails before handlePasswordChangeResponse runs.
     */
    public override fun invoke(p1: Any?) {
        val it = p1
        // Only ids 0 through 28 match exactly; any other caseId, such as -1 or 29, falls to the
        // else branch and treats the receiver as VodHomeActivity.
        when (caseId) {
            0 -> { // OurArenaFilterDialog::handleRoundResponse
                (receiver as OurArenaFilterDialog).handleRoundResponse(it as DataResource?)
            }
            1 -> { // OurArenaLiveCastAwareActivity::handlePlayDataResponse
                (receiver as OurArenaLiveCastAwareActivity).handlePlayDataResponse(it as DataResource)
            }
            2 -> { // OurArenaLivePlayerActivity::eventStreamUrlResponse
                (receiver as OurArenaLivePlayerActivity).eventStreamUrlResponse(it as DataResource?)
            }
            3 -> { // OurArenaPlayerActivity::eventHighlightsResponse
                (receiver as OurArenaPlayerActivity).eventHighlightsResponse(it as DataResource?)
            }
            4 -> { // OurArenaTabsActivity::handleSportsResponse
                (receiver as OurArenaTabsActivity).handleSportsResponse(it as DataResource?)
            }
            // Cases 5, 7, 10 and 12 make the same call, as do 6, 8, 11 and 13, so those ids behave
            // alike here; editing one of them alone makes them diverge.
            5 -> { // OurArenaTeamDetailsActivity::updateFavorite
                (receiver as OurArenaTeamDetailsActivity).updateFavorite(it as OurArenaEventResponse)
            }
            // A null value fails the non-null Boolean cast here rather than being read as false.
            6 -> { // OurArenaTeamDetailsActivity::handleItemsVisibility
                (receiver as OurArenaTeamDetailsActivity).handleItemsVisibility(it as Boolean)
            }
            7 -> { // OurArenaTeamDetailsActivity::updateFavorite
                (receiver as OurArenaTeamDetailsActivity).updateFavorite(it as OurArenaEventResponse)
            }
            8 -> { // OurArenaTeamDetailsActivity::handleItemsVisibility
                (receiver as OurArenaTeamDetailsActivity).handleItemsVisibility(it as Boolean)
            }
            9 -> { // OurArenaTeamDetailsActivity::callUpdateOn
                (receiver as OurArenaTeamDetailsActivity).callUpdateOn(it as OurArenaEventResponse)
            }
            10 -> { // OurArenaTeamDetailsActivity::updateFavorite
                (receiver as OurArenaTeamDetailsActivity).updateFavorite(it as OurArenaEventResponse)
            }
            11 -> { // OurArenaTeamDetailsActivity::handleItemsVisibility
                (receiver as OurArenaTeamDetailsActivity).handleItemsVisibility(it as Boolean)
            }
            12 -> { // OurArenaTeamDetailsActivity::updateFavorite
                (receiver as OurArenaTeamDetailsActivity).updateFavorite(it as OurArenaEventResponse)
            }
            13 -> { // OurArenaTeamDetailsActivity::handleItemsVisibility
                (receiver as OurArenaTeamDetailsActivity).handleItemsVisibility(it as Boolean)
            }
            // Case 14 shares the method name handleResponse with case 15 but expects a different
            // receiver type, so the two ids cannot be swapped.
            14 -> { // OurArenaTeamDetailsActivity::handleResponse
                (receiver as OurArenaTeamDetailsActivity).handleResponse(it as DataResource?)
            }
            15 -> { // OurArenaTeamsFragment::handleResponse
                (receiver as OurArenaTeamsFragment).handleResponse(it as DataResource?)
            }
            16 -> { // OurArenaTeamsFragment::handleItemsVisibility
                (receiver as OurArenaTeamsFragment).handleItemsVisibility(it as Boolean)
            }
            17 -> { // PasswordChangeActivity::handlePasswordChangeResponse
                (receiver as PasswordChangeActivity).handlePasswordChangeResponse(it as DataResource)
            }
            18 -> { // PasswordChangeActivity::handleLoginResponse
                (receiver as PasswordChangeActivity).handleLoginResponse(it as DataResource)
            }
            19 -> { // RadioListActivity::handleRadioUpdate
                (receiver as RadioListActivity).handleRadioUpdate(it as DataResource)
            }
            20 -> { // RadioListActivity::handleRadioGroupsUpdate
                (receiver as RadioListActivity).handleRadioGroupsUpdate(it as DataResource)
            }
            21 -> { // RadioListActivity::handlePromoCodeResponse
                (receiver as RadioListActivity).handlePromoCodeResponse(it as DataResource)
            }
            // handlePromoCodeResponse is reached under ids 21, 22 and 28 for three different
            // receiver types; the id, not the method name, fixes which one.
            22 -> { // SettingsActivity::handlePromoCodeResponse
                (receiver as SettingsActivity).handlePromoCodeResponse(it as DataResource)
            }
            23 -> { // TvShowPlayerActivity::handlePlayRequestResponse
                (receiver as TvShowPlayerActivity).handlePlayRequestResponse(it as DataResource)
            }
            24 -> { // TvShowPlayerActivity::handleVodItemUpdate
                (receiver as TvShowPlayerActivity).handleVodItemUpdate(it as DataResource)
            }
            25 -> { // TvShowPlayerActivity::handleEpisodeUpdate
                (receiver as TvShowPlayerActivity).handleEpisodeUpdate(it as DataResource)
            }
            26 -> { // TvShowPlayerActivity::handleGetAllSeasonDataFrom
                (receiver as TvShowPlayerActivity).handleGetAllSeasonDataFrom(it as DataResource)
            }
            // The only branch whose value is cast to VodItem.
            27 -> { // VodHomeActivity::onVodItemSelected
                (receiver as VodHomeActivity).onVodItemSelected(it as VodItem)
            }
            28 -> { // VodHomeActivity::handlePromoCodeResponse
                (receiver as VodHomeActivity).handlePromoCodeResponse(it as DataResource)
            }
            else -> { // VodHomeActivity::handleContinueWatchingVodItems
                (receiver as VodHomeActivity).handleContinueWatchingVodItems(it as DataResource)
            }
        }
    }
}
