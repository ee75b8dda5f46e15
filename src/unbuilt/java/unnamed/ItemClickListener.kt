/*
 * A single click listener that dispatches on typeFlag. Values 0 to 4 pass the stored value to a
 * matching one-argument callback, 5 passes a team's inverted favourite state to a two-argument
 * callback, 6 calls into Snackbar, and any other flag calls toggleMute on the player activity.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.snackbar.Snackbar
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.torlevia.player360.SphericalPlayerActivity

class ItemClickListener(
    private val listener: Any,
    private val value: Any?,
    private val typeFlag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (typeFlag) {
            // The listener and value must match the types expected for the flag, or the casts
            // throw ClassCastException.
            0 -> (this.listener as ((Highlight) -> Unit)).invoke(this.value as Highlight)
            1 -> (this.listener as ((HighlightEvent) -> Unit)).invoke(this.value as HighlightEvent)
            2 -> (this.listener as ((HighlightLeague) -> Unit)).invoke(this.value as HighlightLeague)
            3 -> (this.listener as ((HighlightSport) -> Unit)).invoke(this.value as HighlightSport)
            4 -> (this.listener as ((OurArenaTeamResponse) -> Unit)).invoke(this.value as OurArenaTeamResponse)
            5 -> {
                // The callback gets the team id, or -1 when the id is null, plus the negated
                // favourite flag; for example, favourite true gives (id, false).
                val isFavorite = !(this.value as OurArenaTeamResponse).favorite
                (this.listener as ((Int, Boolean) -> Unit)).invoke(this.value.id ?: -1, isFavorite)
            }
            6 -> Snackbar.a(this.listener as Snackbar, this.value as View.OnClickListener?, v)
            else -> (this.listener as SphericalPlayerActivity).toggleMute(this.value as AppCompatImageView?, v)
        }
    }
}
