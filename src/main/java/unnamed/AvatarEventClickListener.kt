/*
 * Click handler that sets the "eventId" extra on the given intent to one of two fixed ids and
 * starts it from the avatar activity.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.zenvelio.iptv.front.avatar.AvatarActivity

/**
 * Opens [intent] for one of two fixed events, chosen by [kind].
 */
class AvatarEventClickListener(
    @JvmField val intent: Intent,
    @JvmField val activity: AvatarActivity,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                intent.putExtra("eventId", "65442b76ebad9b8b86debe43")
                activity.startActivity(intent)
            }

            else -> {
                // Any kind other than 0, including negative values, takes this second id.
                intent.putExtra("eventId", "65442bc0eb6299ef1cbcd29a")
                activity.startActivity(intent)
            }
        }
    }

}
