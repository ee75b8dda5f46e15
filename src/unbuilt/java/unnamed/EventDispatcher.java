/*
 * One small callback object stands in for many single-method interfaces by holding a target, an
 * argument and an int kind. Whichever interface method is called forwards to a static helper, with
 * those two values cast to the types that helper needs. The kind only matters where one method
 * serves several helpers: invoke(Object) picks among analytics-collector helpers for both media3
 * and exoplayer2 listeners, and both create methods pick between two track-selector helpers. The
 * constructor caller must pair each kind with a target and argument of matching types, because a
 * mismatch only surfaces as a ClassCastException when the callback runs.
 */
package unnamed;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

public final class EventDispatcher implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, ExtractorsFactory, CancellationSignal.OnCancelListener, DefaultTrackSelector.TrackInfo.Factory, androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener {

    /**
     * Chooses the helper inside invoke(Object) and the two create methods; the other methods here
     * don't read it.
     */
    public final int kind;

    /**
     * First value handed to each helper, such as an EventTime, a collector, a track-selector
     * Parameters or a Deferred, depending on which callback is used.
     */
    public final Object target;

    /**
     * Second value handed to each helper; its expected type changes per case, e.g. an int[] for
     * kind 25 but a String for other kinds in the same create method.
     */
    public final Object argument;

    public EventDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used as a CancellationSignal listener with the kind ignored, so the object must have been
     * built with an Animator target and an Operation argument.
     */
    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        DefaultSpecialEffectsController.e((Animator) this.target, (SpecialEffectsController.Operation) this.argument);
    }

    /**
     * Exoplayer2 track-info factory: kind 25 takes an int[] argument and goes to b; every other
     * kind takes a String argument and goes to e. Both cases cast the target to the exoplayer2
     * Parameters.
     */
    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, com.google.android.exoplayer2.source.TrackGroup trackGroup, int[] support) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 25:
                return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) target, (int[]) argument, i, trackGroup, support);
            default:
                return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) target, (String) argument, i, trackGroup, support);
        }
    }

    /**
     * The kind is ignored here; the target must be a media3 DefaultMediaSourceFactory and the
     * argument a Format.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) this.target, (Format) this.argument);
    }

    /**
     * Passes this object itself to ExtractorsFactoryHelper instead of using the target or the
     * argument.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return ExtractorsFactoryHelper.experimentalSetTextTrackTranscodingEnabled(this, z);
    }

    /**
     * ListenerSet.Event dispatch for both libraries: obj is the listener being notified, cast to
     * the matching library's AnalyticsListener, and the target is that library's EventTime. Any
     * kind not listed, such as 0, 5, 7 or anything above 21, falls to the default media3
     * TrackSelectionParameters case.
     */
    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kinds 1, 3, 6, 8, 9, 12, 14, 17 and 18 use media3 types; kinds 2, 4, 10, 11, 13, 15,
            // 16, 19, 20 and 21 use exoplayer2 types.
            case 1:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) target, (PlaybackParameters) argument, (AnalyticsListener) obj);
                return;
            case 2:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.U((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (AudioAttributes) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) target, (Player.Commands) argument, (AnalyticsListener) obj);
                return;
            case 4:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.Y((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (com.google.android.exoplayer2.PlaybackParameters) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 6:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) target, (androidx.media3.common.AudioAttributes) argument, (AnalyticsListener) obj);
                return;
            case 8:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) target, (Metadata) argument, (AnalyticsListener) obj);
                return;
            case 9:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) target, (Tracks) argument, (AnalyticsListener) obj);
                return;
            case 10:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.d0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (CueGroup) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 11:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.C((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (com.google.android.exoplayer2.Player.Commands) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            // Kinds 12 and 15 both cast the argument to a raw List, so the element type isn't
            // checked at this point.
            case 12:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) target, (List) argument, (AnalyticsListener) obj);
                return;
            case 13:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.i0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (TrackSelectionParameters) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 14:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) target, (DeviceInfo) argument, (AnalyticsListener) obj);
                return;
            case 15:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.h0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (List) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 16:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.R((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (com.google.android.exoplayer2.Tracks) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 17:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) target, (VideoSize) argument, (AnalyticsListener) obj);
                return;
            case 18:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) target, (androidx.media3.common.text.CueGroup) argument, (AnalyticsListener) obj);
                return;
            case 19:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.w((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (com.google.android.exoplayer2.DeviceInfo) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 20:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.W((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (com.google.android.exoplayer2.metadata.Metadata) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            case 21:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.E((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (com.google.android.exoplayer2.video.VideoSize) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            // Reached by every kind not matched above, so the argument must then be a media3
            // TrackSelectionParameters.
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) target, (androidx.media3.common.TrackSelectionParameters) argument, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Called when a listener iteration finishes; the kind is ignored, and the collector target,
     * the Player argument, the listener and the received flag set are forwarded.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) this.target, (Player) this.argument, (AnalyticsListener) obj, flagSet);
    }

    /**
     * Same as the media3 overload above, but with the exoplayer2 collector, player, listener and
     * flag types.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flagSet) {
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.V((com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) this.target, (com.google.android.exoplayer2.Player) this.argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj, flagSet);
    }

    /**
     * Task-completion hook with the kind ignored: the target must be an EnhancedIntentService and
     * the argument an Intent, and the finished task is passed along with them.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.target, (Intent) this.argument, task);
    }

    /**
     * Resolver for CallbackToFutureAdapter: the Deferred target, the untyped argument and the
     * completer go to CoroutineAdapterKt.a, and its return value becomes the resolver's result.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((Deferred) this.target, this.argument, completer);
    }

    /**
     * Media3 version of the create method above: kind 27 takes an int[] argument and goes to d;
     * any other kind takes a String argument and goes to g.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] support) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 27:
                return androidx.media3.exoplayer.trackselection.DefaultTrackSelector.d((androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) target, (int[]) argument, i, trackGroup, support);
            default:
                return androidx.media3.exoplayer.trackselection.DefaultTrackSelector.g((androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) target, (String) argument, i, trackGroup, support);
        }
    }

    /**
     * Like the other delegating ExtractorsFactory methods, this hands this object to
     * ExtractorsFactoryHelper.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactoryHelper.setSubtitleParserFactory(this, factory);
    }
}
