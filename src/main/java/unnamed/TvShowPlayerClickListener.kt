/*
 * Handles clicks on the TV show player's controls, choosing what to do from the action code. While
 * casting is connected, the position and playback state come from the cast player, otherwise from
 * the local player.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity

class TvShowPlayerClickListener(
    private val activity: TvShowPlayerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 saves the position and closes, 1 toggles playback, anything else toggles the
        // favourite.
        when (action) {
            0 -> {
                if (activity.castingAndConnected)
                    activity.saveLastPlayTime(activity.castPlayer?.currentPosition)
                else
                    activity.saveLastPlayTime(activity.player?.currentPosition)
                // The position is saved before finish(); with a null player, a null position is
                // passed to saveLastPlayTime.
                activity.finish()
            }
            1 -> {
                // Flips playWhenReady and reads back the new value; with no player the result is
                // false, and both updates below receive false.
                val isPlaying =
                    if (activity.castingAndConnected) activity.castPlayer?.run {
                        playWhenReady = !playWhenReady
                        playWhenReady
                    } ?: false else activity.player?.run {
                        playWhenReady = !playWhenReady
                        playWhenReady
                    } ?: false
                activity.updatePlayPauseIcon(isPlaying)
                activity.updateProgressAndShows(isPlaying)
            }
            else -> {
                // The new flag is the inverse of the current one, with a null item counting as not
                // a favourite; a missing show sends id -1 and type TV_SHOWS.
                activity.vodItemUpdateViewModel.updateFavorite(
                    activity.vodItem?.favorite != true,
                    activity.currentShow?.showId ?: -1,
                    activity.currentShow?.vodContentType ?: VodContentType.TV_SHOWS
                )
            }
        }
    }

}
