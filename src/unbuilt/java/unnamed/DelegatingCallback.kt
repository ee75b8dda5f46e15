/*
 * Adapts one object to many callback interfaces from media3, ExoPlayer, Firebase, the data
 * transport runtime, OkHttp and AndroidX, forwarding each callback to a stored delegate. Each
 * override casts delegate to the type that callback needs, so an instance must be built with a
 * delegate matching the interface it is registered as, or the first call throws
 * ClassCastException. Where one interface serves several targets, methodIndex picks the branch,
 * and the else branch takes every index not listed.
 */
package unnamed

import android.animation.Animator
import android.view.Display

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor

import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.zenvelio.iptv.front.fragments.SwitchGroupPasswordDialogFragment

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call
import okhttp3.EventListener

/**
 * A class that invokes the corresponding methods of the delegate when the callback methods are called.
 * [methodIndex] selects which call a callback makes where several are possible.
 */
class DelegatingCallback(
    @JvmField val delegate: Any?,
    @JvmField val methodIndex: Int,
) : TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    Deferred.DeferredHandler<Any?>,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    AnimatableView.Listener,
    Continuation<Any?, Any?>,
    ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any?>,
    CancellationSignal.OnCancelListener,
    Consumer<Any?>,
    SimpleCustomValidation,
    OnCompleteListener<Any?>,
    Interpolator,
    SynchronizationGuard.CriticalSection<Any?>,
    EventListener.Factory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    androidx.media3.exoplayer.video.VideoFrameReleaseHelper.DisplayHelper.Listener
{
    // Index 13 sends the cue to SubtitleExtractor.a with the extractor as delegate; any other
    // index appends it to an ImmutableList.Builder, so successive calls collect cues in call
    // order.
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (methodIndex) {
            13 -> SubtitleExtractor.a(delegate as SubtitleExtractor, value as CuesWithTiming)
            else -> (delegate as ImmutableList.Builder<CuesWithTiming>).add(value as CuesWithTiming)
        }
    }

    // media3 track-selection factory: the definition goes to RandomTrackSelection.Factory.a with
    // the delegate factory; methodIndex is not read here.
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(delegate as RandomTrackSelection.Factory, definition)

    // The exoplayer2 counterpart; the two overloads differ only in the library of their Definition
    // type, which is how Kotlin tells them apart.
    override fun createAdaptiveTrackSelection(
        definition: com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition,
    ): com.google.android.exoplayer2.trackselection.ExoTrackSelection =
        com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a(
            delegate as com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory,
            definition,
        )

    // When the watched view's animation ends, the delegate Animator is started.
    override fun onAnimationEnd() {
        (delegate as Animator).start()
    }

    // The s argument is ignored: the check compares the fragment's stored adult password with
    // whatever its password field holds at the moment compare is called.
    override fun compare(s: String?): Boolean {
        val fragment = delegate as SwitchGroupPasswordDialogFragment
        return fragment.prefs.getAdultPass() == fragment.passwordInput?.text.toString()
    }

    // Every Call gets the same delegate EventListener, so one listener instance receives events
    // for all calls.
    override fun create(call: Call): EventListener = delegate as EventListener

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        SearchBar.a(delegate as SearchBar, enabled)
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(delegate as SpecialEffectsController.Operation)
    }

    // Index 23 routes to the exoplayer2 VideoFrameReleaseHelper, any other index to the media3
    // one; a null display is passed on unchanged.
    override fun onDefaultDisplayChanged(display: Display?) {
        when (methodIndex) {
            23 -> VideoFrameReleaseHelper.a(delegate as VideoFrameReleaseHelper, display)
            else -> androidx.media3.exoplayer.video.VideoFrameReleaseHelper.a(
                delegate as androidx.media3.exoplayer.video.VideoFrameReleaseHelper,
                display,
            )
        }
    }

    // Maps a finished Task onto the delegate CompletableDeferred. The exception is checked first,
    // cancellation only when there is none, and the result only for a task that neither failed nor
    // was cancelled; for example, a cancelled task cancels the deferred instead of completing it
    // with null.
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        val exception: Exception? = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                (delegate as CompletableDeferred<Any?>).cancel()
            } else {
                (delegate as CompletableDeferred<Any?>).complete(task.result)
            }
        } else {
            (delegate as CompletableDeferred<Any?>).completeExceptionally(
                exception,
            )
        }
    }

    // The provider is retyped without a runtime check before RemoteConfigDeferredProxy.a receives
    // it along with the listener.
    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(delegate as CrashlyticsRemoteConfigListener, provider.uncheckedCast())
    }

    // Body of a SynchronizationGuard critical section, whose return value is the section's result:
    // 18 cleans up the EventStore, 19 loads client metrics, 20 calls Uploader.c, and any other
    // index calls WorkInitializer.a.
    override fun execute(): Any? = when (methodIndex) {
        18 -> (delegate as EventStore).cleanUp()
        19 -> (delegate as ClientHealthMetricsStore).loadClientMetrics()
        20 -> Uploader.c(delegate as Uploader)
        else -> WorkInitializer.a(delegate as WorkInitializer)
    }

    // Task continuation: index 5 goes to SessionReportingCoordinator.b, and every other index
    // treats the delegate as a CountDownLatch for Utils.b; the returned value becomes the
    // continuation's result.
    override fun then(task: Task<Any?>): Any? = when (methodIndex) {
        5 -> SessionReportingCoordinator.b(delegate as SessionReportingCoordinator, task.uncheckedCast())
        else -> Utils.b(delegate as CountDownLatch, task.uncheckedCast())
    }

    // The delegate here is a String, passed with the input fraction to Transition.d; its return is
    // the interpolated value.
    override fun getInterpolation(input: Float): Float =
        Transition.d(delegate as String, input)

    // Per-listener event: 6 and 7 send media3 Tracks or MediaMetadata, 8 sends exoplayer2 Tracks,
    // and any other index sends exoplayer2 MediaMetadata; listener is cast to the Player.Listener
    // of the same library.
    override fun invoke(listener: Any?) {
        when (methodIndex) {
            6 -> SimpleBasePlayer.d(delegate as Tracks, listener as Player.Listener)
            7 -> SimpleBasePlayer.G(delegate as MediaMetadata, listener as Player.Listener)
            8 -> com.google.android.exoplayer2.SimpleBasePlayer.b0(
                delegate as com.google.android.exoplayer2.Tracks,
                listener as com.google.android.exoplayer2.Player.Listener,
            )
            else -> com.google.android.exoplayer2.SimpleBasePlayer.W(
                delegate as com.google.android.exoplayer2.MediaMetadata,
                listener as com.google.android.exoplayer2.Player.Listener,
            )
        }
    }

    // media3 iteration-finished event, with the delegate player, the listener and the FlagSet
    // forwarded; methodIndex is not read.
    override fun invoke(listener: Any?, flags: FlagSet) {
        SimpleBasePlayer.t(delegate as SimpleBasePlayer, listener as Player.Listener, flags)
    }

    // exoplayer2 counterpart, chosen over the media3 overload by the FlagSet's parameter type.
    override fun invoke(listener: Any?, flags: com.google.android.exoplayer2.util.FlagSet) {
        com.google.android.exoplayer2.SimpleBasePlayer.j0(
            delegate as com.google.android.exoplayer2.SimpleBasePlayer,
            listener as com.google.android.exoplayer2.Player.Listener,
            flags,
        )
    }
}

/**
 * Retypes a value for calls whose parameter types the raw callback interfaces do not carry.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
