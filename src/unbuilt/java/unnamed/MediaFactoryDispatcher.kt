/*
 * Implements nine single-method callback interfaces from Firebase, ExoPlayer, Media3, Play
 * services tasks and Material shapes in one class, keyed by the constructor's integer. Most
 * methods pick their target with a when on variant, and each when has an else branch, so a call
 * through an interface the variant was not chosen for still returns a result rather than failing.
 * Media3 case numbers sit one above their ExoPlayer counterparts: FLAC, for example, is 3 for
 * ExoPlayer and 4 for Media3. The overloads with no when, the task listener and the corner
 * operator act the same for every variant.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.Format
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import timber.log.Timber

// variant selects which of the wrapped library callbacks each method forwards to
public class MediaFactoryDispatcher(@JvmField val variant: Int) : LibraryVersionComponent.VersionExtractor<Context>,
        ExtractorsFactory,
        androidx.media3.extractor.ExtractorsFactory, Bundleable.Creator<Bundleable>,
        androidx.media3.common.Bundleable.Creator<androidx.media3.common.Bundleable>,
        OnCompleteListener<Void>, Id3Decoder.FramePredicate,
        androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate,
        ShapeAppearanceModel.CornerSizeUnaryOperator
{

    // Hands every corner size to MaskableFrameLayout.a unchanged, whatever the variant.
    override fun apply(cornerSize: CornerSize): CornerSize {
        return MaskableFrameLayout.a(cornerSize)
    }

    // Media3 extractors are 4 for FLAC, 6 for FLV, 10 for fragmented MP4, and Matroska for every
    // other variant, so ExoPlayer's 3 arrives here as Matroska.
    override fun createExtractors(): Array<Extractor> {
        return when (variant) {
            4 -> FlacExtractor.a()
            6 -> FlvExtractor.a()
            10 -> FragmentedMp4Extractor.b()
            else -> MatroskaExtractor.b()
        }
    }

    // Both FramePredicate interfaces share this signature, so one override serves them both;
    // variant 14 chooses ExoPlayer's predicate and any other variant chooses Media3's.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (variant) {
            14 -> Id3Decoder.a(majorVersion, id0, id1, id2, id3)
            else -> androidx.media3.extractor.metadata.id3.Id3Decoder.a(majorVersion, id0, id1, id2, id3)
        }
    }

    // Runs the interface's default body through Media3ExtractorsFactoryDefaults with this as
    // receiver, as do setSubtitleParserFactory and the Uri overload.
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): androidx.media3.extractor.ExtractorsFactory {
        return Media3ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, enabled)
    }

    // Variants 0 and 1 each choose their own FirebaseCommonRegistrar routine, and every other
    // variant uses a.
    override fun extract(context: Context): String {
        return when (variant) {
            0 -> FirebaseCommonRegistrar.b(context)
            1 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    // Media3 restore maps 8 to Format, 13 to HeartRating, 20 to MediaItem, and 22, 24 and 26 to
    // its ads, clipping and DRM configurations; anything else gives LiveConfiguration.
    override fun fromBundle(bundle: Bundle): androidx.media3.common.Bundleable {
        return when (variant) {
            8 -> Format.fromBundle(bundle)
            13 -> HeartRating.fromBundle(bundle)
            20 -> MediaItem.fromBundle(bundle)
            22 -> MediaItem.AdsConfiguration.fromBundle(bundle)
            24 -> MediaItem.ClippingConfiguration.fromBundle(bundle)
            26 -> MediaItem.DrmConfiguration.fromBundle(bundle)
            else -> MediaItem.LiveConfiguration.fromBundle(bundle)
        }
    }

    // Logs a warning with the task's exception appended only when the task failed; a successful
    // task is silent.
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            Timber.w("Deleting FCM registration token failed" + task.exception)
        }
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): androidx.media3.extractor.ExtractorsFactory {
        return Media3ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory)
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return Media3ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders)
    }

    // ExoPlayer restore mirrors the Media3 one a step lower, but LiveConfiguration has its own
    // case 27 here and the fallback is LocalConfiguration.
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (variant) {
            7 -> com.google.android.exoplayer2.Format.a(bundle)
            12 -> com.google.android.exoplayer2.HeartRating.b(bundle)
            19 -> com.google.android.exoplayer2.MediaItem.a(bundle)
            21 -> com.google.android.exoplayer2.MediaItem.AdsConfiguration.a(bundle)
            23 -> com.google.android.exoplayer2.MediaItem.ClippingConfiguration.a(bundle)
            25 -> com.google.android.exoplayer2.MediaItem.DrmConfiguration.a(bundle)
            27 -> com.google.android.exoplayer2.MediaItem.LiveConfiguration.a(bundle)
            else -> com.google.android.exoplayer2.MediaItem.LocalConfiguration.a(bundle)
        }
    }

    // ExoPlayer extractors are 3 for FLAC, 5 for FLV, 9 for fragmented MP4, and Matroska
    // otherwise.
    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> {
        return when (variant) {
            3 -> com.google.android.exoplayer2.extractor.flac.FlacExtractor.a()
            5 -> com.google.android.exoplayer2.extractor.flv.FlvExtractor.a()
            9 -> com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor.a()
            else -> com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor.a()
        }
    }

    // ExoPlayer's Uri overload goes through ExtractorsFactoryDefaults in the same way, with this
    // as receiver.
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.Extractor> {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders)
    }
}
