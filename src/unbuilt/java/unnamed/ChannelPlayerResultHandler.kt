/*
 * Result callback for the channel player, whose behaviour caseIndex fixes at construction. Case 0
 * expects a Boolean, navigates to the main activity and finishes the player. Case 1 ignores the
 * result and requests bets for the current channel and programme ids. Any other index passes the
 * result to the bets controller.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.channels.ChannelPlayerActivity
import com.zenvelio.iptv.navigation.Navigation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ChannelPlayerResultHandler(
    private val activity: ChannelPlayerActivity,
    private val caseIndex: Int,
) : Lambda<Any>(1), Function1<Any?, Any>{
    override operator fun invoke(result: Any?): Any = when(caseIndex) {
        0 -> {
            // The cast only checks the type, so a result that is not a Boolean throws before any
            // navigation.
            result as Boolean
            Navigation.navigateToMainActivity(activity, true)
            activity.finish()
        }
        1 -> {
            activity.betsViewModel.getBetsFor(
                activity.channel?.id,
                activity.programme?.id
            )
            Unit
        }
        else -> (result as DataResource<Nothing>?).let { result ->
            activity.betsController?.onBetsResponse(result!!)
            Unit
        }
    }
}
