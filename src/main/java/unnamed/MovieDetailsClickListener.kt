package unnamed

import android.view.View

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import com.zenvelio.iptv.front.newvod.movies.MovieDetailsActivity
import com.zenvelio.iptv.navigation.Navigation

/**
 * One listener for three buttons: kind 0 opens the movie player, 1 the preview player, any other
 * kind toggles favorite.
 */
class MovieDetailsClickListener(
    val activity: MovieDetailsActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = activity
        when (kind) {
            0 -> {
                val i = MovieDetailsActivity.DEFAULT_VALUE
                Navigation.navigateToMoviePlayerActivity(b, b.movie)
                return
            }
            1 -> {
                val i = MovieDetailsActivity.DEFAULT_VALUE
                Navigation.navigateToPreviewPlayerActivity(b, b.movie, -1L)
                return
            }
            else -> {
                val i = MovieDetailsActivity.DEFAULT_VALUE
                val value: VodItemUpdateViewModel = b.viewModel
                val item: VodItem? = b.movie
                var i1 = 0
                // Toggles the favorite state of the current item
                var z: Boolean
                // The new favorite value is the inverse of the current one, and false when there
                // is no movie.
                if (item != null) {
                    val favorite = item.favorite
                    z = true
                    if (favorite) {
                        z = false
                    }
                } else {
                    z = false
                }
                // Without a movie, item id 0 and UNKNOWN content type are sent.
                val item1 = b.movie
                if (item1 != null) {
                    i1 = item1.itemId
                }
                val item2 = b.movie
                val vodContentType: VodContentType = item2?.vodContentType ?: VodContentType.UNKNOWN
                // The view model is read once per click, before the update.
                value.updateFavorite(z, i1, vodContentType)
                return
            }
        }
    }
}
