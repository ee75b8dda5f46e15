/*
 * Receives EPG results and, on success, hands the body to the main activity as a Pair with a
 * String first value; other results do nothing.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.main.MainActivity
import kotlin.Pair

class EpgResultHandler(private val activity: MainActivity): (DataResource<Any?>) -> Unit {
    override fun invoke(epgResult: DataResource<Any?>) {
        if(epgResult is DataResource.Success){
            val pair = epgResult.body as Pair<String, *>
            activity.setEpgFor(pair)
        }
    }

}
