/*
 * Dialog button listener that calls ChannelPlayerActivity.callLogout whichever button was pressed;
 * variant 0 and every other variant behave the same.
 */
package unnamed

import android.content.DialogInterface
import com.zenvelio.iptv.front.channels.ChannelPlayerActivity

public class LogoutClickListener3(val activity: ChannelPlayerActivity, val variant: Int) : DialogInterface.OnClickListener
{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (variant) {
            0 -> activity.callLogout()
            else -> activity.callLogout()
        }
    }
}
