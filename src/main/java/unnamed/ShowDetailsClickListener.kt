/*
 * Handles clicks on the show details screen, choosing one of three actions from the action code
 * fixed at construction: 0 plays with no episode chosen (null, -1), 1 opens the preview player for
 * the show's item, and any other value toggles that item's favorite flag through the update view
 * model.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity
import com.zenvelio.iptv.navigation.Navigation

class ShowDetailsClickListener internal constructor(
    private val activity: ShowDetailsActivity,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onEpisodePlay(null, -1)
            1 -> Navigation.navigateToPreviewPlayerActivity(
                activity,
                activity.tvShow?.vodItem,
                -1
            )
            else -> {
                // Toggles the favorite flag of the show's item
                val tvShow: TvShow? = activity.tvShow
                val vodItem: VodItem? = tvShow?.vodItem
                // With no loaded item this still sends false, id 0 and UNKNOWN rather than
                // skipping the update; an item whose favorite is true sends false.
                val favorite: Boolean = vodItem != null && !vodItem.favorite
                val itemId: Int = vodItem?.itemId ?: 0
                val contentType: VodContentType = vodItem?.vodContentType ?: VodContentType.UNKNOWN
                activity.vodItemUpdateViewModel.updateFavorite(
                    favorite,
                    itemId,
                    contentType
                )
            }
        }
    }
}
