/*
 * Dialog click listener that logs the user out through the home activity; both mode values reach
 * the same callLogout call.
 */
package unnamed

import android.content.DialogInterface
import com.zenvelio.iptv.front.althome.AltHomeActivity

class LogoutDialogClickListener(private val activity: AltHomeActivity, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if(mode == 0){
            activity.callLogout()
        } else {
            activity.callLogout()
        }
    }
}
