/*
 * When invoked, shows an info dialog with the apply-update text and stores it on the activity,
 * passing an AltHomeActionLambda built with kind 0.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.althome.AltHomeActivity

        class ShowApplyUpdateDialog(val activity: AltHomeActivity) : Function0<Unit> {
            override fun invoke() {
                activity.setDialog(DialogManager.showInfo(activity, activity.getString(R.string.apply_update), true, AltHomeActionLambda(activity, 0x0)))
            }
        }
