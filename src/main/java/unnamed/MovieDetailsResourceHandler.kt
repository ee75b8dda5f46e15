/*
 * Observer callback for movie detail loads: on success it stores the body as the activity's movie
 * and refreshes the favorite icon.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.front.newvod.movies.MovieDetailsActivity

class MovieDetailsResourceHandler(private val activity: MovieDetailsActivity) : Function1<DataResource<*, *>, Unit> {
    override fun invoke(resource: DataResource<*, *>) {
        if (resource is DataResource.Success<*>) {
            // The body must be a VodItem, or the cast throws. movie is set before
            // updateFavoriteIcon, which takes no argument and runs on the stored value.
            this.activity.movie = resource.body as VodItem
            this.activity.updateFavoriteIcon()
        } else if (resource is DataResource.Loading || (resource is DataResource.Error<*> || (resource is DataResource.UnknownError))) {
        }
    }
}
