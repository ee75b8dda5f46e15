/*
 * Listener-set event that stores an event time and metadata and, for each listener, casts it to a
 * media3 AnalyticsListener and then calls DefaultAnalyticsCollector.F when kind is 0, or f0 for
 * any other kind.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class MetadataEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final MediaMetadata metadata;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Kind comes last here, after the two stored values.
     */
    public MetadataEventInvoker(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.metadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object listener) {
        // A listener that is not an AnalyticsListener throws ClassCastException before the
        // collector is called.
        switch (this.kind) {
            case 0:
                AnalyticsListener eventListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.F(this.eventTime, this.metadata, eventListener);
                return;
            default:
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.f0(this.eventTime, this.metadata, analyticsListener);
                return;
        }
    }
}
