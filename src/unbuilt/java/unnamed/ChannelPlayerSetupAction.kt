/*
 * Zero-argument provider for the channel player activity, where caseIndex picks what each call
 * returns. Cases 0 and 3 create a Handler on the main looper. Case 1 inflates the fullscreen
 * player binding. Case 2 opens the account management menu. Any other index sets awaitingResume to
 * true.
 */
package unnamed

import android.os.Handler
import com.zenvelio.iptv.databinding.ChannelFullscreenPlayerLayoutBinding
import com.zenvelio.iptv.front.channels.ChannelPlayerActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ChannelPlayerSetupAction(
    private val activity: ChannelPlayerActivity,
    private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any>{
    override operator fun invoke(): Any = when(caseIndex) {
        0 -> Handler(activity.mainLooper)
        1 ->activity.layoutInflater.let { inf ->
            ChannelFullscreenPlayerLayoutBinding.inflate(inf)
        }
        2 -> {
            activity.openAccountManagementMenu()
            Unit
        }
        3 -> Handler(activity.mainLooper)
        else -> {
            activity.awaitingResume = true
            Unit
        }
    }
}
