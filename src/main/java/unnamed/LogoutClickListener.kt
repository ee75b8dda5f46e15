/*
 * A dialog listener that calls the activity's callLogout for any button pressed, since both
 * variant branches do the same.
 */
package unnamed

import android.content.DialogInterface

import com.zenvelio.iptv.front.channels.ChannelDetailsActivity

class LogoutClickListener(private val activity: ChannelDetailsActivity,
                          private val variant: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (variant) {
            0 -> activity.callLogout()
            else -> activity.callLogout()
        }
    }
}
