/*
 * Click listener that ignores the clicked view and passes the event it was built with to the
 * callback.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse

class EventClickListener (private val callback: (OurArenaEventResponse) -> Unit, private val event: OurArenaEventResponse, private val arity: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.invoke(event)
    }
}
