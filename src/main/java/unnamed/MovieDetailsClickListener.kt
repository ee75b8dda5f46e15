/*
 * One listener class serves three controls on the movie details screen, chosen by kind: 0 opens
 * the movie player, 1 opens the preview player, and any other value flips the movie's favorite
 * flag through the view model.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import com.zenvelio.iptv.front.newvod.movies.MovieDetailsActivity
import com.zenvelio.iptv.navigation.Navigation

class MovieDetailsClickListener(
    val activity: MovieDetailsActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                Navigation.navigateToMoviePlayerActivity(activity, activity.movie)
                return
            }
            1 -> {
                // The preview screen gets -1L as its third argument here.
                Navigation.navigateToPreviewPlayerActivity(activity, activity.movie, -1L)
                return
            }
            else -> {
                val value: VodItemUpdateViewModel = activity.viewModel
                val item: VodItem? = activity.movie
                var itemId = 0
                // Toggles the favorite state of the current item
                var newFavorite: Boolean
                // With no movie the new value is false; otherwise it is the inverse of the current
                // flag, so a favorite true gives false.
                if (item != null) {
                    val favorite = item.favorite
                    newFavorite = true
                    if (favorite) {
                        newFavorite = false
                    }
                } else {
                    newFavorite = false
                }
                val item1 = activity.movie
                if (item1 != null) {
                    // itemId stays 0 when the movie is null.
                    itemId = item1.itemId
                }
                val item2 = activity.movie
                // A null movie therefore sends updateFavorite(false, 0, UNKNOWN) rather than
                // skipping the call.
                val vodContentType: VodContentType = item2?.vodContentType ?: VodContentType.UNKNOWN
                value.updateFavorite(newFavorite, itemId, vodContentType)
                return
            }
        }
    }
}
