/*
 * One class that implements many extractor, bundle, bitmap, chunk, cache-key, registrar,
 * transformer, debug-view and listener-set interfaces from both the com.google.android.exoplayer2
 * and androidx.media3 packages. Methods that switch on kind return a different implementation for
 * each kind, and the rest behave the same for every instance. In each paired switch the media3
 * case number is one above the legacy one: 0/1, 2/3 and 8/9 for extractors, and 4/5, 6/7, 12/13,
 * 18/19 and 21/22 for bundles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.util.List;
import java.util.Map;

/**
 * Every interface method lives in this one class, so an instance built for one role can still be
 * called through any of the others.
 */
public final class MediaFactoryAdapter implements ExtractorsFactory, androidx.media3.extractor.ExtractorsFactory, Bundleable.Creator, androidx.media3.common.Bundleable.Creator, BitmapFactoryImageDecoder.BitmapDecoder, ChunkExtractor.Factory, CacheKeyFactory, androidx.media3.datasource.cache.CacheKeyFactory, ComponentRegistrarProcessor, Transformer, DebugViewProvider, androidx.media3.common.DebugViewProvider, ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent {
    // Selects which implementation the switching methods return.
    public final int kind;

    @Override
    public Object apply(Object obj) {
        // Transformer entry; the argument must be a CrashlyticsReport.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public String buildCacheKey(com.google.android.exoplayer2.upstream.DataSpec dataSpec) {

        // Legacy DataSpec overload, and kind plays no part in the key.
        return DataSpecUtil.getCacheKey(dataSpec);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {

        // media3 DataSpec overload, chosen by the argument's static type.
        return MediaDataSpecUtil.getCacheKey(dataSpec);
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The switch has only a default branch, so every kind delegates the same way.
        switch (kind) {
            default:
                return ExtractorFactoryLegacyBridge.createExtractors(this, uri, map);

        }
    }

    @Override
    public Extractor[] createExtractors_2() {
        // Kinds 1, 3 and 9 call the Ac3, Ac4 and Adts extractor classes, and any other kind,
        // including the legacy numbers 0, 2 and 8, goes to AmrExtractor. For example, kind 0 gets
        // legacy Ac3Extractor from createExtractors but AmrExtractor here.
        switch (kind) {
            case 1:
                return Ac3Extractor.a();

            case 3:
                return Ac4Extractor.a();

            case 9:
                return AdtsExtractor.a();

            default:
                return AmrExtractor.a();
        }
    }

    @Override
    public Extractor[] createExtractors_3(Uri uri, Map map) {
        // Only a default branch, so kind does not matter here.
        switch (kind) {
            default:
                return ExtractorsFactoryHelper.createExtractors(this, uri, map);

        }
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // Legacy mirror of createExtractors_2 using kinds 0, 2 and 8; any other kind, such as 1,
        // goes to the legacy AmrExtractor.
        switch (kind) {
            case 0:
                return com.google.android.exoplayer2.extractor.ts.Ac3Extractor.a();

            case 2:

                return com.google.android.exoplayer2.extractor.ts.Ac4Extractor.a();


            case 8:
                return com.google.android.exoplayer2.extractor.ts.AdtsExtractor.a();
            default:
                return com.google.android.exoplayer2.extractor.amr.AmrExtractor.a();
        }
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {


        // The same for every kind, with all arguments passed straight through.
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override
    public Bitmap decode(byte[] data, int i) {

        // The same for every kind.
        return BitmapFactoryImageDecoder.Factory.a(data, i);
    }

    @Override
    public androidx.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Kinds 5, 7, 13, 19 and 22 each pick a media3 type; any other kind, even the legacy 4,
        // reads the bundle as a CueGroup.
        switch (kind) {
            case 5:
                return AdPlaybackState.fromBundle(bundle);
            case 7:
                return AdPlaybackState.AdGroup.fromBundle(bundle);

            case 13:
                return AudioAttributes.fromBundle(bundle);

            case 19:
                return ColorInfo.fromBundle(bundle);

            case 22:
                return Cue.fromBundle(bundle);
            default:

                return CueGroup.fromBundle(bundle);
        }

    }

    @Override
    public androidx.media3.extractor.ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {

        switch (kind) {

            default:
                // Only a default branch, so every kind delegates the same way.
                return ExtractorsFactoryHelper.experimentalSetTextTrackTranscodingEnabled(this, enabled);
        }

    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Legacy kinds are 4, 6, 12, 18 and 21, and any other value reads a legacy CueGroup.
        switch (kind) {
            case 4:
                return com.google.android.exoplayer2.source.ads.AdPlaybackState.a(bundle);


            case 6:
                return com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.a(bundle);


            case 12:
                return com.google.android.exoplayer2.audio.AudioAttributes.a(bundle);


            case 18:
                return com.google.android.exoplayer2.video.ColorInfo.a(bundle);


            case 21:
                return com.google.android.exoplayer2.text.Cue.a(bundle);


            default:
                return com.google.android.exoplayer2.text.CueGroup.a(bundle);


        }

    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int viewId, int mode) {
        // Both DebugViewProvider interfaces declare this same signature, so this one method serves
        // both; only kind 26 takes the DebugSurfaceViewFactory path.
        switch (kind) {
            case 26:
                return DebugSurfaceViewFactory.createSurfaceView(viewId, mode);

            default:
                return ViewFactory.createSurfaceView(viewId, mode);

        }

    }

    @Override
    public void invoke(Object listener, com.google.android.exoplayer2.util.FlagSet flags) {
        // Legacy overload, picked by the FlagSet type; it ignores kind and casts the listener to
        // the legacy AnalyticsListener.
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.i((com.google.android.exoplayer2.analytics.AnalyticsListener) listener, flags);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {

        switch (kind) {


            default:

                // media3 overload, so the listener must be a media3 AnalyticsListener.
                DefaultAnalyticsCollector.n0((AnalyticsListener) listener, flags);

        }

    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {

        // Returns the registrar's components as given, with no filtering.
        return componentRegistrar.getComponents();


    }

    @Override
    public androidx.media3.extractor.ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {


        switch (kind) {

            default:

                // Only a default branch, so every kind handles the factory the same way.
                return ExtractorsFactoryHelper.setSubtitleParserFactory(this, factory);

        }

    }


    public MediaFactoryAdapter(int i) {

        // Kind is set once and never checked, so unlisted values fall to each switch's default.
        kind = i;
    }

}
