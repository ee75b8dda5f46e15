/*
 * Dialog click handler that always calls the activity's callLogout, whatever the button index or
 * mode.
 */
package unnamed

import android.content.DialogInterface
import com.zenvelio.iptv.front.base.VodCastAwareActivity

class LogoutClickListener5(
    private val activity: VodCastAwareActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (mode) {
            0 -> activity.callLogout()
            else -> activity.callLogout()
        }
    }
}
