/*
 * Shows an info dialog with the apply update text when invoked, and keeps it on the activity.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.main.MainActivity

class ApplyUpdateDialogAction(activity: com.zenvelio.iptv.front.main.MainActivity) : Function0<Unit> {
    private final val activity: MainActivity

    init {
        this.activity = activity
    }

    override operator fun invoke() {
        var dialogManager = DialogManager
        // The dialog is kept in activity.dialog so the activity can reach it later; the action
        // given is MainActivityAction variant 1.
        activity.dialog = dialogManager.showInfo(activity,
            activity.getString(R.string.apply_update),
            true, MainActivityAction(activity, 1))
    }
}
