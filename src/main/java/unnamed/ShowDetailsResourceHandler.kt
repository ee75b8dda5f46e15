/*
 * Observer callback for show detail loads that passes a successful body to the activity's
 * favorite-icon update; loading and error results change nothing.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity

class ShowDetailsResourceHandler(private val activity: ShowDetailsActivity) : Function1<DataResource<*, *>, Unit> {
    override fun invoke(resource: DataResource<*, *>) {
        if (resource is DataResource.Success<*>) {
            // The body must be a VodItem, or the cast throws.
            this.activity.updateFavoriteIcon(resource.body as VodItem)
        } else if (resource is DataResource.Loading || (resource is DataResource.Error<*> || (resource is DataResource.UnknownError))) {
        }
    }
}
