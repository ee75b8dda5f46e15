/*
 * Position-change event that works with both the media3 and the legacy ListenerSet, since it
 * implements both Event interfaces with one invoke. Its value fields are typed Object so either
 * library's event time and position objects fit. Kind 0 reads them as media3 types and calls
 * DefaultAnalyticsCollector.h, and any other kind reads them as legacy types and calls the legacy
 * collector's l0.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PositionEventInvoker implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    /**
     * Typed Object so one class can carry either library's values; their types are checked only by
     * the casts in invoke.
     */
    public final Object eventTime;
    public final int reason;
    public final Object oldPosition;
    public final Object newPosition;

    /**
     * Nothing is checked here, so a kind that does not match the stored objects fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public PositionEventInvoker(Object eventTime, int reason, Object oldPosition, Object newPosition, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // newPosition is cast first and then the listener, so a wrong position type fails
                // before the listener is examined.
                Player.PositionInfo positionInfo = (Player.PositionInfo) this.newPosition;
                AnalyticsListener eventListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.eventTime, this.reason, (Player.PositionInfo) this.oldPosition, positionInfo, eventListener);
                return;
            default:
                com.google.android.exoplayer2.Player.PositionInfo legacyPositionInfo = (com.google.android.exoplayer2.Player.PositionInfo) this.newPosition;
                com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) listener;
                // The reason int passes through unchanged in both branches.
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.l0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.eventTime, this.reason, (com.google.android.exoplayer2.Player.PositionInfo) this.oldPosition, legacyPositionInfo, analyticsListener);
                return;
        }
    }
}
