/*
 * Deferred action on a radio list activity, chosen by type: 0 repopulates the tabs from the
 * activity's groups, and every other value calls logout.
 */
package unnamed

import com.zenvelio.iptv.front.radio.RadioListActivity

class RadioListCallback(

    val activity: RadioListActivity,
    val type: Int

) : () -> Unit {

    override
    operator fun invoke() {
        when (type) {
            0 -> activity.populateTabs(activity.groups)
            1 -> activity.callLogout()
            else -> activity.callLogout()
        }
    }
}
