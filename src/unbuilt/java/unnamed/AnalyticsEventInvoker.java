/*
 * ListenerSet event that carries an event time, a playback error and a type code, and when invoked
 * for each listener forwards all three to one of two static methods on DefaultAnalyticsCollector.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime time;
    public final PlaybackException error;

    /**
     * All three values are stored as given; error is not checked, so listeners receive exactly
     * what the caller passed.
     */
    public AnalyticsEventInvoker(final AnalyticsListener.EventTime time, final PlaybackException error, final int type) {
        this.type = type;
        this.time = time;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 goes to i; every other value, not only 1, goes to k0.
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.i(time, error, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.k0(time, error, (AnalyticsListener) listener);
                break;
        }
    }
}
