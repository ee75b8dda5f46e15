/*
 * One class implementing many ExoPlayer and Media3 factory, creator, transformer and predicate
 * interfaces, with an int type code that picks the behavior only in the methods that switch on it.
 * The remaining methods ignore the code and either call a static factory with their arguments
 * unchanged or hand this instance to a helper class. Codes are split between the
 * com.google.android.exoplayer2 types and the androidx.media3 ones, so one kind of object, such as
 * PlaybackParameters or Mp3Extractor, has a separate code for each library.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.List;
import java.util.Map;

public final class ExtractorFactoryAdapter implements Bundleable.Creator, androidx.media3.common.Bundleable.Creator, ChunkExtractor.Factory, androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory, androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, HlsExtractorFactory, androidx.media3.exoplayer.hls.HlsExtractorFactory, Transformer, ExtractorsFactory, androidx.media3.extractor.ExtractorsFactory, Id3Decoder.FramePredicate, androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate {
    /**
     * Codes seen in the switches run from 0 to 27; a code a method does not list falls to that
     * method's default branch rather than failing.
     */
    public final int type;

    public ExtractorFactoryAdapter(final int type) {
        this.type = type;
    }

    /**
     * Transformer apply returns the MessagingClientEventExtension's byte array whatever the type;
     * any other input type throws ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        return
            ((MessagingClientEventExtension) input).toByteArray();
    }

    /**
     * Media3 HLS extractor creation goes to MediaParserHlsMediaChunkExtractor.a with every
     * argument unchanged, for any type.
     */
    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List muxedCaptionFormats, TimestampAdjuster timestampAdjuster, Map responseHeaders, ExtractorInput allSamplesAreSyncSamplesIn, PlayerId playerId) {
        return
            MediaParserHlsMediaChunkExtractor.a(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, allSamplesAreSyncSamplesIn, playerId);
    }

    @Override
    public androidx.media3.extractor.Extractor[] createExtractors_2() {
        // Media3 extractor arrays: 16 gives Mp3Extractor.a, 20 gives Mp4Extractor.c, and every
        // other code, including codes used by other switches, gives OggExtractor.a.
        switch (type) {
            case 16:
                return Mp3Extractor.a();
            case 20:
                return Mp4Extractor.c();
            default:
                return OggExtractor.a();
        }
    }

    @Override
    public androidx.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Same static call for every type.
        return MediaParserExtractorAdapter.a(playerId);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // ID3 frame predicate: 17 uses the exoplayer2 Mp3Extractor.b, and any other code the
        // Media3 Mp3Extractor.b, with the five values passed as given.
        switch (type) {
            case 17:
                return com.google.android.exoplayer2.extractor.mp3.Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
            default:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override
    public androidx.media3.exoplayer.hls.HlsExtractorFactory experimentalParseSubtitlesDuringExtraction_2(boolean parseSubtitlesDuringExtraction) {
        // The helper gets this instance and the flag, and its HLS factory is returned as is.
        return ExtractorFactories.experimentalParseSubtitlesDuringExtraction(this, parseSubtitlesDuringExtraction);
    }

    @Override
    public androidx.media3.extractor.ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        int type = this.type;
        // Delegates with this instance and the flag; the helper decides what is returned.
        return ExtractorsFactoryHelper.experimentalSetTextTrackTranscodingEnabled(this, textTrackTranscodingEnabled);
    }

    @Override
    public androidx.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Media3 Bundleable creators use codes 1, 3, 5, 7, 24 and 26, the last built through
        // PlaybackException's Bundle constructor; any other code, 27 for example, restores
        // PlaybackParameters.
        switch (type) {
            case 1:
                return MediaItem.LocalConfiguration.fromBundle(bundle);
            case 3:
                return MediaItem.RequestMetadata.fromBundle(bundle);
            case 5:
                return MediaItem.SubtitleConfiguration.fromBundle(bundle);
            case 7:
                return MediaMetadata.fromBundle(bundle);
            case 24:
                return PercentageRating.fromBundle(bundle);
            case 26:
                return new PlaybackException(bundle);
            default:
                return PlaybackParameters.fromBundle(bundle);
        }
    }

    @Override
    public Format getOutputTextFormat(Format sourceFormat) {
        // Type 9 asks ChunkExtractorFactories and every other type asks ExtractorFactories, each
        // given this instance and the source format.
        switch (type) {
            case 9:
                return ChunkExtractorFactories.getOutputTextFormat(this, sourceFormat);
            default:
                return ExtractorFactories.getOutputTextFormat(this, sourceFormat);
        }
    }

    @Override
    public androidx.media3.exoplayer.hls.HlsExtractorFactory setSubtitleParserFactory_2(SubtitleParser.Factory subtitleParserFactory) {
        // The Media3 HLS path hands this instance and the parser factory to ExtractorFactories.
        return ExtractorFactories.setSubtitleParserFactory(this, subtitleParserFactory);
    }

    @Override
    public com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor createExtractor(Uri uri, com.google.android.exoplayer2.Format sourceFormat, List allowedContainerTypes, com.google.android.exoplayer2.util.TimestampAdjuster timestampAdjuster, Map responseHeaders, com.google.android.exoplayer2.extractor.ExtractorInput reusedExtractorInput, com.google.android.exoplayer2.analytics.PlayerId playerId) {
        // exoplayer2 counterpart of the Media3 HLS method above, passing every argument unchanged.
        return com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor.a(uri, sourceFormat, allowedContainerTypes, timestampAdjuster, responseHeaders, reusedExtractorInput, playerId);
    }

    @Override
    public androidx.media3.extractor.Extractor[] createExtractors_3(Uri uri, Map responseHeaders) {
        int type = this.type;
        // Extractor creation with a Uri and headers is left to ExtractorsFactoryHelper, which
        // receives this instance.
        return ExtractorsFactoryHelper.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public androidx.media3.exoplayer.source.chunk.ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format trackFormat, boolean containsEmbeddedEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        // Builds a Media3 chunk extractor from MediaParserChunkExtractor.a with all six arguments,
        // for any type.
        return MediaParserChunkExtractor.a(primaryTrackType, trackFormat, containsEmbeddedEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }

    @Override
    public androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
        // Chunk-extractor counterpart of the HLS method: ChunkExtractorFactories receives this
        // instance and the flag.
        return ChunkExtractorFactories.experimentalParseSubtitlesDuringExtraction(this, parseSubtitlesDuringExtraction);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // exoplayer2 Bundleable creators use codes 0, 2, 4, 6, 23, 25 and 27; every other code,
        // for example 1 or 9, restores Player.Commands.
        switch (type) {
            case 0:
                return StreamKey.fromBundle(bundle);
            case 2:
                return com.google.android.exoplayer2.MediaItem.RequestMetadata.a(bundle);
            case 4:
                return com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.a(bundle);
            case 6:
                return com.google.android.exoplayer2.MediaMetadata.a(bundle);
            case 23:
                return com.google.android.exoplayer2.PercentageRating.b(bundle);
            case 25:
                return new com.google.android.exoplayer2.PlaybackException(bundle);
            case 27:
                return com.google.android.exoplayer2.PlaybackParameters.a(bundle);
            default:
                return Player.Commands.a(bundle);
        }
    }

    @Override
    public androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory setSubtitleParserFactory_3(SubtitleParser.Factory subtitleParserFactory) {
        // ChunkExtractorFactories receives this instance and the parser factory, and its result is
        // returned.
        return ChunkExtractorFactories.setSubtitleParserFactory(this, subtitleParserFactory);
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // exoplayer2 extractor arrays: 15 gives Mp3Extractor.a, 19 Mp4Extractor.b and anything
        // else OggExtractor.a, matching codes 16 and 20 on the Media3 side.
        switch (type) {
            case 15:
                return com.google.android.exoplayer2.extractor.mp3.Mp3Extractor.a();
            case 19:
                return com.google.android.exoplayer2.extractor.mp4.Mp4Extractor.b();
            default:
                return com.google.android.exoplayer2.extractor.ogg.OggExtractor.a();
        }
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(com.google.android.exoplayer2.analytics.PlayerId playerId) {
        // Unlike the Media3 variant, this one constructs the adapter directly instead of calling a
        // static factory.
        return new com.google.android.exoplayer2.source.MediaParserExtractorAdapter(playerId);
    }

    @Override
    public androidx.media3.extractor.ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        int type = this.type;
        // ExtractorsFactoryHelper receives this instance and the parser factory.
        return ExtractorsFactoryHelper.setSubtitleParserFactory(this, subtitleParserFactory);
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        int type = this.type;
        // The exoplayer2 Uri-based path goes through ExtractorFactoryLegacyBridge rather than
        // ExtractorsFactoryHelper.
        return ExtractorFactoryLegacyBridge.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, com.google.android.exoplayer2.Format trackFormat, boolean containsEmbeddedEventMessageTrack, List closedCaptionFormats, com.google.android.exoplayer2.extractor.TrackOutput playerEmsgTrackOutput, com.google.android.exoplayer2.analytics.PlayerId playerId) {
        // exoplayer2 counterpart of the Media3 chunk method, with all six arguments unchanged.
        return com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor.a(primaryTrackType, trackFormat, containsEmbeddedEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }
}
