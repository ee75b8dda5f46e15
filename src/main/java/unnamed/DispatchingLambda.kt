/*
 * Routes one-argument callbacks to many unrelated behaviours, chosen by the integer kind fixed at
 * construction, with target acting as the receiver. The branches handle full-screen player actions
 * on several screens, navigate from highlight and team lists, activate promo codes, and create a
 * Koin scope. Others clean up or signal coroutine and future state: they cancel channels, abort a
 * job, resume a continuation, release a semaphore or complete a future. Both target and the
 * argument are cast inside each branch, so a kind paired with the wrong target fails with
 * ClassCastException only when invoked, not when constructed. Most branches return Unit, and the
 * rest return whatever the called method returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.ComponentActivity
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.front.channels.landscape.AddToFavourites
import com.zenvelio.iptv.front.channels.landscape.ChannelFullScreenController
import com.zenvelio.iptv.front.channels.landscape.ClickOnChannel
import com.zenvelio.iptv.front.channels.landscape.ClickOnProgramme
import com.zenvelio.iptv.front.channels.landscape.FullScreenAction
import com.zenvelio.iptv.front.channels.landscape.GoLive
import com.zenvelio.iptv.front.channels.landscape.Mute
import com.zenvelio.iptv.front.channels.landscape.OpenBets
import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.channels.landscape.SetChannelsAndUpdate
import com.zenvelio.iptv.front.channels.landscape.SetEpgAndUpdate
import com.zenvelio.iptv.front.channels.landscape.SetProgramme
import com.zenvelio.iptv.front.channels.landscape.SwipeAction
import com.zenvelio.iptv.front.channels.landscape.ToggleControls
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.front.highlights.details.HighlightsDetailsFragment
import com.zenvelio.iptv.front.highlights.events.HighlightsEventsFragment
import com.zenvelio.iptv.front.highlights.leagues.HighlightsLeaguesFragment
import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity
import com.zenvelio.iptv.front.highlights.sports.HighlightsSportsFragment
import com.zenvelio.iptv.front.info.InfoActivity
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaLivePlayerActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaPlayerActivity
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment
import com.zenvelio.iptv.front.settings.SettingsActivity
import com.zenvelio.iptv.front.vod.VodListActivity
import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity
import com.zenvelio.iptv.navigation.Navigation
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.sync.SemaphoreImpl
import okio.ForwardingFileSystem
import okio.Path
import org.koin.core.Koin
import org.koin.core.component.getScopeName

// One-argument callback; kind selects what is done with the argument and target.
class DispatchingLambda(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The when is the result expression, so each branch's last value is what the caller receives.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 hands swipe and offset actions to the controller's listener and handles
        // ToggleControls itself; when actionListener is null, swipe and offset actions are
        // dropped, and every other action type does nothing.
        0 -> (target as ChannelFullScreenController).let { controller ->
            val action = p1 as FullScreenAction
            if (action is SwipeAction) {
                // The listener receives a newly built SwipeAction carrying only swipeUp, not the
                // instance that arrived.
                controller.actionListener?.invoke(
                    SwipeAction(
                        action.swipeUp
                    )
                )
            } else if (action is ToggleControls) {
                controller.toggleControls(action.toggle)
            } else if (action is PlayWithOffsetAction) {
                controller.actionListener?.invoke(
                    PlayWithOffsetAction(
                        action.seconds
                    )
                )
            }
            Unit
        }
        1 -> {
            // A null cause is passed through unchanged to each cancelConsumed call.
            val cause = p1 as Throwable?
            var exception: Throwable? = null
            // Every channel is cancelled even when an earlier one throws; for example, if the
            // second and third of three channels fail, the second's exception is thrown after the
            // loop with the third's attached as suppressed.
            for (channel in (target as Array<out ReceiveChannel<*>>)) {
                try {
                    channel.cancelConsumed(cause)
                } catch (e: Throwable) {
                    if (exception == null) exception = e else exception.addSuppressed(
                        e
                    )
                }
            }
            // Rethrowing only after the loop keeps one failure from leaving later channels
            // uncancelled.
            if (exception != null) throw exception
            Unit
        }
        // The argument is ignored; only the activity is used.
        2 -> Navigation.startLoaderActivity(target as CodeVerificationActivity)
        // Only an active job is cancelled, with an AbortFlowException that holds the job itself;
        // an already finished or cancelled job is left alone.
        3 -> (target as CompletableJob).let { job ->
            if (job.isActive) job.cancel(AbortFlowException(job))
        }
        // The path goes through onPathResult tagged with the operation name, and that call's
        // result is returned.
        6 -> (target as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")
        7 -> {
            // A null Throwable means success, so the future completes with Unit; a non-null one
            // fails the future with that cause.
            val cause = p1 as Throwable?
            (target as CompletableFuture<Any>).let { future ->
                if (cause == null) FutureUtils.completeFuture(
                    future,
                    Unit
                ) else FutureHelpers.failFuture(future, cause)
            }
            Unit
        }
        8 -> {
            val h = p1 as Highlight
            // The player gets the fragment's current sport, league and event together with the
            // clicked highlight.
            with(target as HighlightsDetailsFragment) {
                Navigation.navigateToHighlightsPlayerActivity(
                    requireActivity(), sport, league, event, h
                )
            }
        }
        // If the fragment's activity is null or not a HighlightActivity, the click does nothing.
        9 -> with(target as HighlightsEventsFragment) {
            (activity as? HighlightActivity)?.openDetails(league, sport, p1 as HighlightEvent)
            Unit
        }
        10 -> with(target as HighlightsLeaguesFragment) {
            (activity as? HighlightActivity)?.openEvents(p1 as HighlightLeague, sport)
            Unit
        }
        // Kinds 11 and 22 act alike on their activities, passing swipe direction and offset
        // seconds straight to activity methods.
        11 -> (target as HighlightsPlayerActivity).let { activity ->
            val action = p1 as FullScreenAction
            if (action is SwipeAction) {
                activity.handleOnSwipe(action.swipeUp)
            } else if (action is ToggleControls) {
                activity.toggleControls()
            } else if (action is PlayWithOffsetAction) {
                activity.playWithOffset(action.seconds)
            } else if (action !is AddToFavourites && action !is ClickOnChannel && action !is ClickOnProgramme && action != GoLive && action != Mute && action != SetChannelsAndUpdate && action != SetEpgAndUpdate && action !is SetProgramme) {
                action == OpenBets
            }
            Unit
        }
        12 -> {
            // The cast fails here, before any fragment state is read, if the argument is not a
            // HighlightSport.
            val sport = p1 as HighlightSport
            with(target as HighlightsSportsFragment) {
                (activity as? HighlightActivity)?.openLeagues(sport)
                Unit
            }
        }
        // The argument must be the code as a String; the view model's return value is passed back.
        13 -> (target as InfoActivity).activatePromoCodeViewModel.activateBy(p1 as String)
        14 -> {
            // Both the scope id and the qualifier come from the activity's getScopeName(), and the
            // created scope is the return value.
            val koin = p1 as Koin
            (target as ComponentActivity).let { activity ->
                koin.createScope(activity.getScopeName().value, activity.getScopeName())
            }
        }
        // The argument is ignored.
        15 -> (target as MoviePlayerActivity).callLogout()
        // Kinds 16 and 17 ignore swipes but still toggle controls and seek by offset.
        16 -> (target as OurArenaLivePlayerActivity).let { activity ->
            val action = p1 as FullScreenAction
            if (action is SwipeAction) {
                Unit
            } else if (action is ToggleControls) {
                activity.toggleControls()
            } else if (action is PlayWithOffsetAction) {
                activity.playWithOffset(action.seconds)
            } else if (action !is AddToFavourites && action !is ClickOnChannel && action !is ClickOnProgramme && action != GoLive && action != Mute && action != SetChannelsAndUpdate && action != SetEpgAndUpdate && action !is SetProgramme) {
                action == OpenBets
            }
            Unit
        }
        17 -> (target as OurArenaPlayerActivity).let { activity ->
            val action = p1 as FullScreenAction
            if (action is SwipeAction) {
                Unit
            } else if (action is ToggleControls) {
                activity.toggleControls()
            } else if (action is PlayWithOffsetAction) {
                activity.playWithOffset(action.seconds)
            } else if (action !is AddToFavourites && action !is ClickOnChannel && action !is ClickOnProgramme && action != GoLive && action != Mute && action != SetChannelsAndUpdate && action != SetEpgAndUpdate && action !is SetProgramme) {
                action == OpenBets
            }
            Unit
        }
        18 -> with(target as OurArenaTeamsFragment) {
            Navigation.navigateToOurArenaTeamDetailsActivity(
                requireActivity(), p1 as OurArenaTeamResponse
            )
        }
        // The continuation resumes with Unit whatever the argument is.
        19 -> (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
        // Each invocation releases one permit.
        20 -> (target as SemaphoreImpl).release()
        // Same as kind 13, but on the settings screen's view model.
        21 -> (target as SettingsActivity).activatePromoCodeViewModel.activateBy(p1 as String)
        22 -> (target as TvShowPlayerActivity).let { activity ->
            val action = p1 as FullScreenAction
            if (action is SwipeAction) {
                activity.handleOnSwipe(action.swipeUp)
            } else if (action is ToggleControls) {
                activity.toggleControls()
            } else if (action is PlayWithOffsetAction) {
                activity.playWithOffset(action.seconds)
            } else if (action !is AddToFavourites && action !is ClickOnChannel && action !is ClickOnProgramme && action != GoLive && action != Mute && action != SetChannelsAndUpdate && action != SetEpgAndUpdate && action !is SetProgramme) {
                action == OpenBets
            }
            // Any kind without its own branch ends here; the argument must be a non-null
            // DataResource, and null throws NullPointerException through the !! operator.
            Unit
        }
        else -> (target as VodListActivity).handleVodItems((p1 as DataResource<*, *>?)!!)
    }
}
