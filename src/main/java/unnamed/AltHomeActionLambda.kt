/*
 * Runs an action on an AltHomeActivity chosen by actionId: 0 triggers the in-app update, 1 logs
 * out, and any other value opens account management.
 */
package unnamed

import com.zenvelio.iptv.front.althome.AltHomeActivity

class AltHomeActionLambda(
            val activity: AltHomeActivity,
            val actionId: Int
    ) : Function0<Unit> {
        override fun invoke() {
            when (actionId) {
                0 -> activity.inAppUpdate.update()
                1 -> activity.callLogout()
                else -> activity.openAccountManagementMenu()
            }
        }
    }
