/*
 * Dialog click listener that calls the activity's callLogout; every kind value and every button
 * index lead to that same call.
 */
package unnamed

import android.content.DialogInterface
import com.zenvelio.iptv.front.main.MainActivity

class LogoutClickListener2(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> this.activity.callLogout()
            else -> this.activity.callLogout()
        }
    }
}
