/*
 * Frame-rendered callback shared by the ExoPlayer 2 and Media3 synchronous codec adapters; it
 * passes the stored adapter and listener, the codec, the presentation time and the render time
 * unchanged to the chosen adapter class's static a method.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

public final class SynchronousFrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

    public final int variant;
    /**
     * Adapter and listener are held as Object and cast only when a frame is rendered, so a variant
     * paired with the wrong objects fails then with a ClassCastException.
     */
    public final Object adapter;
    public final Object listener;

    public SynchronousFrameRenderedListener(Object adapter, Object listener, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // 0 forwards to the ExoPlayer 2 adapter, anything else to the Media3 adapter
        switch (this.variant) {
            case 0:
                SynchronousMediaCodecAdapter.a((SynchronousMediaCodecAdapter) this.adapter, (MediaCodecAdapter.OnFrameRenderedListener) this.listener, mediaCodec, presentationTimeUs, nanoTime);
                return;
            default:
                androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter.a((androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter) this.adapter, (androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener) this.listener, mediaCodec, presentationTimeUs, nanoTime);
                return;
        }
    }
}
