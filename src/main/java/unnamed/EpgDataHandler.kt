/*
 * Applies a finished EPG load to an EpgFragment. On success it rebuilds the adapter and stores the
 * cache entry and channel from the result pair on the fragment. It then gives the date switch a
 * listener and refreshes it with them. Error, unknown-error and loading results change nothing.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.front.channels.portrait.EpgFragment

class EpgDataHandler(val fragment: EpgFragment) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val dataResource = p0 as DataResource<Pair<EpgDataEntry, Channel>, *>
        if(dataResource is DataResource.Success) {
            fragment.setupAdapter()
            fragment.cacheEntry = dataResource.body.first.epgCacheEntry
            fragment.currentChannel = dataResource.body.second

            // Skipped entirely when the binding or the date switch is null.
            fragment.binding?.epgDateSwitch?.let {
                it.setListener(ResponseCallbackReference(fragment))
                // cacheEntry was assigned just above, so the !! throws if the result carried a
                // null epgCacheEntry.
                it.refresh(fragment.currentChannel,fragment.cacheEntry!!)
            }
        } else {
            if (dataResource is DataResource.Error<*> || dataResource is DataResource.UnknownError) {
            } else {
                if (dataResource is DataResource.Loading) {
                }
            }
        }
        return Unit
    }
}
