/*
 * Implements several media3 and Material callback interfaces on one class, so a single object can
 * serve as a Bundleable creator, an extractor factory, a tab configuration strategy, a player
 * listener event and a text length counter. Only fromBundle depends on the kind passed at
 * construction; every other method behaves the same for all instances. The second class does the
 * same for the older ExoPlayer 2 interfaces, with its own set of kind numbers.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import androidx.media3.common.Bundleable
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.StarRating
import androidx.media3.common.ThumbRating
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.PsExtractor
import com.google.android.exoplayer2.Tracks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.zenvelio.iptv.front.home.RowAdvertsAdapter

class MediaComponentFactory(
    private val kind: Int
) : Bundleable.Creator<Bundleable>, ExtractorsFactory, TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event<Player.Listener>, TextInputLayout.LengthCounter {
    /**
     * Returns TextInputLayout.b's result for the editable unchanged, so any rule for counting
     * characters lives there.
     */
    override fun countLength(editable: Editable?): Int = TextInputLayout.b(editable)

    /**
     * The no-argument overload takes its extractor array straight from PsExtractor.a, while the
     * URI overload below goes through ExtractorsFactoryHelper.
     */
    override fun createExtractors(): Array<Extractor> = PsExtractor.a()

    /**
     * Both configuration setters pass this factory to ExtractorsFactoryHelper and return whatever
     * factory it returns, so whether the setting takes effect depends on that helper.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory {
        return ExtractorsFactoryHelper.experimentalSetTextTrackTranscodingEnabled(
            this,
            enabled
        )
    }

    /**
     * Each listed kind selects one media3 type's fromBundle. Any other value, for example 1 or 28,
     * falls to TrackSelectionParameters, so a wrong kind parses the bundle as the wrong type
     * without an error from this method.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            0 -> return Player.Commands.fromBundle(bundle)
            2 -> return Player.PositionInfo.fromBundle(bundle)
            6 -> return Rating.fromBundle(bundle)
            11 -> return StarRating.fromBundle(bundle)
            14 -> return ThumbRating.fromBundle(bundle)
            16 -> return Timeline.fromBundle(bundle)
            18 -> return Timeline.Period.fromBundle(bundle)
            20 -> return Timeline.Window.fromBundle(bundle)
            22 -> return TrackGroup.fromBundle(bundle)
            24 -> return TrackGroupArray.fromBundle(bundle)
            26 -> return TrackSelectionOverride.fromBundle(bundle)
            else -> return TrackSelectionParameters.fromBundle(bundle)
        }
    }

    /**
     * As a ListenerSet event, notifies each listener it is applied to that the first frame was
     * rendered, whatever the kind.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onRenderedFirstFrame()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val defaultValue = RowAdvertsAdapter.AdvertisementViewHolder.DEFAULT_VALUE
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return ExtractorsFactoryHelper.setSubtitleParserFactory(
            this,
            factory
        )
    }

    /**
     * Hands the uri and response headers, together with this factory, to ExtractorsFactoryHelper
     * and returns its array as is.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        ExtractorsFactoryHelper.createExtractors(
            this,
            uri,
            responseHeaders
        )
}

/** ExoPlayer 2 counterparts of [MediaComponentFactory], whose members clash with the media3 ones. */
class ExoPlayerComponentFactory(
    private val kind: Int
) : com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>, com.google.android.exoplayer2.extractor.ExtractorsFactory, com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.Player.Listener> {
    /**
     * Sends the same first-frame notification as the media3 class, to ExoPlayer 2 listeners.
     */
    override fun invoke(listener: com.google.android.exoplayer2.Player.Listener) {
        listener.onRenderedFirstFrame()
    }

    /**
     * Kind numbers here differ from those in the media3 class, for example 1 for PositionInfo
     * instead of 2. Any unlisted kind falls back to Tracks.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        when (kind) {
            1 -> return com.google.android.exoplayer2.Player.PositionInfo.a(bundle)
            5 -> return com.google.android.exoplayer2.Rating.a(bundle)
            10 -> return com.google.android.exoplayer2.StarRating.b(bundle)
            13 -> return com.google.android.exoplayer2.ThumbRating.b(bundle)
            15 -> return com.google.android.exoplayer2.Timeline.a(bundle)
            17 -> return com.google.android.exoplayer2.Timeline.Period.a(bundle)
            19 -> return com.google.android.exoplayer2.Timeline.Window.a(bundle)
            21 -> return com.google.android.exoplayer2.source.TrackGroup.a(bundle)
            23 -> return com.google.android.exoplayer2.source.TrackGroupArray.a(bundle)
            25 -> return com.google.android.exoplayer2.trackselection.TrackSelectionOverride.a(bundle)
            27 -> return com.google.android.exoplayer2.trackselection.TrackSelectionParameters.fromBundle(bundle)
            else -> return Tracks.a(bundle)
        }
    }

    /**
     * Builds the array from ExoPlayer 2's PsExtractor rather than the media3 one.
     */
    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> =
        com.google.android.exoplayer2.extractor.ts.PsExtractor.a()

    /**
     * Delegates to ExoPlayerExtractorsFactoryHelper with this factory, mirroring the media3 URI
     * overload.
     */
    override fun createExtractors(
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
    ): Array<com.google.android.exoplayer2.extractor.Extractor> = ExoPlayerExtractorsFactoryHelper.createExtractors(
        this,
        uri,
        responseHeaders
    )
}
