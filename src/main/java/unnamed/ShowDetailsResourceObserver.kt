/*
 * Observer that pushes a successfully loaded TvShow into ShowDetailsActivity; loading, error and
 * any other state leave the view unchanged.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity

import kotlin.jvm.internal.Lambda

class ShowDetailsResourceObserver(val activity: ShowDetailsActivity) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val resource = o as DataResource<*, *>
        if (resource is DataResource.Success<*>) {
            // The cast throws if a success carries anything other than a TvShow.
            val body = resource.body as TvShow
            activity.updateView(body)
        } else if (resource !is DataResource.Loading && resource !is DataResource.Error<*>) {
        }
    }
}
