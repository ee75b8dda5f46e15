/*
 * Routes one callback argument to a handler method on an activity, picking the method by an
 * integer kind fixed at construction. The stored receiver is cast to the activity type that the
 * chosen branch expects. The argument is cast either to an action type or, through asDataResource,
 * to the resource type of the handler. One instance serves only one handler, so a caller builds a
 * separate instance for each kind and receiver pair.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.althome.AltHomeActivity
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.channels.ChannelDetailsActivity
import com.zenvelio.iptv.front.channels.ChannelPlayerAction
import com.zenvelio.iptv.front.channels.ChannelPlayerActivity
import com.zenvelio.iptv.front.channels.TimelineAction
import com.zenvelio.iptv.front.channels.landscape.FullScreenAction
import com.zenvelio.iptv.front.login.billing.choose_activation.BillingActivationActivity
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity

// Casts to the resource type the called handler expects.
@Suppress("UNCHECKED_CAST")
private fun <R : DataResource<*>?> Any?.asDataResource(): R = this as R

/**
 * The receiver and kind must agree. For example, kind 9 needs a BillingPackageActivity, and
 * passing any other receiver type makes the cast throw when invoke runs.
 */
class ActivityCallbackReference(private val receiver: Any, val kind: Int) : (Any?) -> Unit {
    public override fun invoke(p1: Any?) {
        // Kinds 0 to 28 each have their own branch. Any other value, including a negative one,
        // falls to the else branch and is treated as an ads response on ChannelPlayerActivity.
        when (kind) {

            // Action payloads are cast directly, so a null or differently typed argument throws
            // before the handler is reached.
            0 -> {
                (receiver as AltHomeActivity).onTimelineAction(p1 as TimelineAction)
            }

            // Resource payloads go through asDataResource, and the target type comes from the
            // parameter type of the handler.
            1 -> {
                (receiver as AltHomeActivity).handleChannelUpdate(p1.asDataResource())
            }

            2 -> {
                (receiver as AltHomeActivity).onPlayLinkResponse(p1.asDataResource())
            }

            3 -> {
                (receiver as AltHomeActivity).onEpgProgrammeResponse(p1.asDataResource())
            }

            4 -> {
                (receiver as AltHomeActivity).handleChannelGroupsResponse(p1.asDataResource())
            }

            // Kinds 5 and 6 cast to AppBaseActivity, so any activity of that type can receive
            // them, not only one subclass.
            5 -> {
                (receiver as AppBaseActivity).handleSelfCareResponse(p1.asDataResource())
            }

            6 -> {
                (receiver as AppBaseActivity).handleCleanupResponse(p1.asDataResource())
            }

            // Kinds 7 to 12 cover the two billing activities: activation uses 7 and 8, and the
            // package screen uses 9 to 12.
            7 -> {
                (receiver as BillingActivationActivity)
                    .handleActiveBillingAccount(p1.asDataResource())
            }

            8 -> {
                (receiver as BillingActivationActivity)
                    .handleActivateBillingService(p1.asDataResource())
            }

            9 -> {
                (receiver as BillingPackageActivity)
                    .handlePackagesResponse(p1.asDataResource())
            }

            10 -> {
                (receiver as BillingPackageActivity)
                    .handlePrepaidActivateBillingService(p1.asDataResource())
            }

            11 -> {
                (receiver as BillingPackageActivity)
                    .handlePostpaidDeactivateBilling(p1.asDataResource())
            }

            12 -> {
                (receiver as BillingPackageActivity)
                    .handlePrepaidDeactivateBillingService(p1.asDataResource())
            }

            // Kinds 13 to 18 repeat the AltHomeActivity set on ChannelDetailsActivity and add
            // onPlayerAction as kind 14.
            13 -> {
                (receiver as ChannelDetailsActivity).onTimelineAction(p1 as TimelineAction)
            }

            14 -> {
                (receiver as ChannelDetailsActivity)
                    .onPlayerAction(p1 as ChannelPlayerAction)
            }

            15 -> {
                (receiver as ChannelDetailsActivity)
                    .handleChannelUpdate(p1.asDataResource())
            }

            16 -> {
                (receiver as ChannelDetailsActivity)
                    .onPlayLinkResponse(p1.asDataResource())
            }

            17 -> {
                (receiver as ChannelDetailsActivity)
                    .onEpgProgrammeResponse(p1.asDataResource())
            }

            18 -> {
                (receiver as ChannelDetailsActivity)
                    .handleChannelGroupsResponse(p1.asDataResource())
            }

            // Kinds 19 and 24 both call reactToTopControls, so either value gives the same
            // behaviour.
            19 -> {
                (receiver as ChannelPlayerActivity)
                    .reactToTopControls(p1 as FullScreenAction)
            }

            20 -> {
                (receiver as ChannelPlayerActivity)
                    .onTimelineAction(p1 as TimelineAction)
            }

            21 -> {
                (receiver as ChannelPlayerActivity)
                    .reactToOverlayControls(p1 as FullScreenAction)
            }

            22 -> {
                (receiver as ChannelPlayerActivity)
                    .reactToListActions(p1 as FullScreenAction)
            }

            23 -> {
                (receiver as ChannelPlayerActivity)
                    .onChannelGroupsResponse(p1.asDataResource())
            }

            24 -> {
                (receiver as ChannelPlayerActivity)
                    .reactToTopControls(p1 as FullScreenAction)
            }

            25 -> {
                (receiver as ChannelPlayerActivity)
                    .onPlayerAction(p1 as ChannelPlayerAction)
            }

            26 -> {
                (receiver as ChannelPlayerActivity)
                    .onChannelUpdateResponse(p1.asDataResource())
            }

            27 -> {
                (receiver as ChannelPlayerActivity)
                    .onPlayLinkResponse(p1.asDataResource())
            }

            // Kind 28 is the last explicit branch. The else branch after it catches every
            // remaining kind.
            28 -> {
                (receiver as ChannelPlayerActivity)
                    .onEpgProgrammeResponse(p1.asDataResource())
            }

            else -> {
                (receiver as ChannelPlayerActivity)
                    .onAdsResponse(p1.asDataResource())
            }

        }
    }
}
