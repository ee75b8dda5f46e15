package unnamed

import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

/** Seeks the activity's player to the given position in seconds. */
class SeekPlayerLambda(@JvmField val activity: TvShowPlayerActivity) : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(seconds: Long) {
        // Seconds are converted to milliseconds for seekTo. Nothing happens while player is null.
        activity.player?.seekTo(TimeUnit.SECONDS.toMillis(seconds))
    }
}
