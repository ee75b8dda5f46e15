/*
 * Dispatches a two-argument callback to a screen chosen by kind. Kind 0 hands a payment package
 * and a flag to BillingPackageActivity, and 2 plays a highlight. Kind 3 passes a chosen channel to
 * the parent chat-creation fragment and closes the search sheet. Every other kind, 1 included,
 * plays a TV show episode. Target and arguments are cast unchecked, so each kind must be paired
 * with the matching target and argument types.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.front.channels.portrait.chat.ChatCreateFragment
import com.zenvelio.iptv.front.channels.search.SearchChannelsBottomSheetFragment
import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity

class LambdaAction(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind){
            0 -> {
                (target as BillingPackageActivity).handlePackageClick(p0 as PaymentPackagesResponseItem, p1 as Boolean)
                Unit
            }
            2 -> {
                // The second argument is cast and converted but its value is unused; a non-number
                // still throws ClassCastException.
                val highlight = p0 as Highlight
                (p1 as Number).toInt()
                (target as HighlightsPlayerActivity).playHighlight(highlight)
                Unit
            }
            3 -> {
                val channel = p0 as Channel
                (p1 as Number).toInt()
                val searchFragment = target as SearchChannelsBottomSheetFragment
                // If the parent is not a ChatCreateFragment, the channel is silently dropped, but
                // the sheet is still dismissed.
                val parentFragment: Fragment? = searchFragment.parentFragment
                (parentFragment as? ChatCreateFragment)?.onChannelSelected(channel)
                // The state-loss variant dismisses without throwing even after the host's state
                // has been saved.
                searchFragment.dismissAllowingStateLoss()
                Unit
            }
            else -> {
                val episode = p0 as TvShowEpisode
                (p1 as Number).toInt()
                (target as TvShowPlayerActivity).playEpisode(episode)
                Unit
            }
        }
  }
}
