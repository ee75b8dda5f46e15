/*
 * Runs a two-argument callback on one of two receivers, casting both arguments to the types that
 * receiver's method takes and always returning Unit.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.Advert
import com.zenvelio.iptv.data.remote.responses.AdvertAction
import com.zenvelio.iptv.front.home.HomeActivity
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment

class CallbackReference (private val `this`: Any, private val arity: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // 0 targets HomeActivity, anything else OurArenaTeamsFragment
        return when (arity) {
            0 -> {
                // A wrong receiver or argument type throws ClassCastException at these casts,
                // before any method runs.
                val action = p1 as AdvertAction
                val advert = p2 as Advert
                (`this` as HomeActivity).handleRowsCallback(action, advert)
                Unit
            }
            else -> {
                // The casts are to non-null Int and Boolean, so null arguments also throw here.
                val position = p1 as Int
                val isFavorite = p2 as Boolean
                (`this` as OurArenaTeamsFragment).updateFavorite(position, isFavorite)
                Unit
            }
        }
    }
}
