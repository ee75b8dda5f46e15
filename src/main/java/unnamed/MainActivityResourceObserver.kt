/*
 * Observer that routes each DataResource emission to MainActivity: successes deliver channel
 * groups, errors are logged and shown as a message, unknown errors print their stack trace, and
 * other states are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.front.main.MainActivity

import kotlin.jvm.internal.Lambda

import timber.log.Timber

class MainActivityResourceObserver(val activity: MainActivity) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // A value that is not a DataResource throws ClassCastException here.
        val resource = o as DataResource<*, *>
        if (resource is DataResource.Success<*>) {
            activity.onGroupsUpdated(resource.body as List<ChannelGroup>)
        } else if (resource is DataResource.Error<*>) {
            val body = resource.body as ResourceError?
            Timber.e(body?.message)
            activity.showMessage(body?.message)
        } else if (resource is DataResource.UnknownError) {
            val error = resource.error
            // A null error is skipped without any output.
            error?.printStackTrace()
        } else {
        }
    }
}
