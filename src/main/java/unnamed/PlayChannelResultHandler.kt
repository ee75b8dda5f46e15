/*
 * Reacts to each state of a play-channel request on the main screen. A usable success hands the
 * play data to the scroll sync helper, together with the saved mute preference. Errors, including
 * errors inside a success body, become error dialogs stored on the activity. Loading is ignored,
 * and unknown errors only print their stack trace.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.main.MainActivity

internal class PlayChannelResultHandler(val activity: MainActivity): (DataResource<PlayChannelSuccess, ResourceError>) -> Unit {
    override fun invoke(resource: DataResource<PlayChannelSuccess, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                // A success body can still carry an error, which is shown as a dialog instead of
                // starting playback.
                if (resource.body.error != null) {
                    // Assigning to activity.dialog replaces any earlier dialog reference. This
                    // path passes code 0 to the listener, while the Error branch passes code 1.
                    activity.dialog = DialogManager.showError(
                        activity,
                        resource.body.error?.message,
                        LogoutClickListener2(activity, 0)
                    )
                } else {
                    // If scrollSyncHelper is null, nothing is played and no error is shown.
                    activity.scrollSyncHelper?.onGetPlayResourceSuccess(
                        exoHelper = activity.exoHelper,
                        playSuccess = resource.body,
                        isMuted = activity.prefs.isMuted
                    )
                }
            }
            is DataResource.Loading -> { }
            is DataResource.Error -> {
                // The message is null when the error carries no body.
                activity.dialog = DialogManager.showError(
                    activity,
                    resource.body?.message,
                    LogoutClickListener2(activity, 1)
                )
            }
            is DataResource.UnknownError -> resource.error?.printStackTrace()
        }
    }
}
