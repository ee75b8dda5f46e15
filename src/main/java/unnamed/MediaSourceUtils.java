/*
 * Static defaults for MediaSource behaviour: no other media item can be taken over, there is no
 * initial timeline, the source counts as a single window, and updateMediaItem ignores its input.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class MediaSourceUtils {
    public static boolean canHandleItem(MediaSource mediaSource, MediaItem other) {
        return false;
    }

    public static Timeline getInitialTimeline(MediaSource mediaSource) {
        return null;
    }

    public static boolean isSingleWindow(MediaSource mediaSource) {
        return true;
    }

    public static void prepareSource(MediaSource mediaSource, MediaSource.MediaSourceCaller mediaSourceCaller, TransferListener transferListener) {
        // Adapts the two-argument prepare call to the three-argument one by passing PlayerId.UNSET
        // as the player id.
        mediaSource.prepareSource(mediaSourceCaller, transferListener, PlayerId.UNSET);
    }

    public static void updateMediaItem(MediaSource mediaSource, MediaItem mediaItem) {
    }
}
