package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.front.main.MainActivity

import kotlin.jvm.internal.Lambda

import timber.log.Timber

class MainActivityResourceObserver(val activity: MainActivity) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Throws ClassCastException if the emitted value is not a DataResource.
     */
    override fun invoke(o: Any?) {
        val resource = o as DataResource<*, *>
        val z = resource is DataResource.Success<*>
        if (z) {
            // The Success body is cast to a list without checking its element types.
            activity.onGroupsUpdated((resource as DataResource.Success<*>).body as List<ChannelGroup>)
        } else if (resource is DataResource.Error<*>) {
            val forest = Timber.Forest
            val e = resource
            // A null error body logs and shows a null message.
            val body = e.body as ResourceError?
            forest.e(body?.message)
            val body1 = e.body as ResourceError?
            activity.showMessage(body1?.message)
        } else if (resource is DataResource.UnknownError) {
            val error = resource.error
            error?.printStackTrace()
        } else {
            // Loading and any other state change nothing.
            val z1 = resource is DataResource.Loading
        }
    }
}
