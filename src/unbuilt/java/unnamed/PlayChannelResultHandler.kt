package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.main.MainActivity

internal class PlayChannelResultHandler(val activity: MainActivity): (DataResource<Any>) -> Unit {
    override fun invoke(resource: DataResource<Any>) {
        when (resource) {
            is DataResource.Success -> {
                // A success body can still carry an error, which is shown as a dialog instead of
                // starting playback. A body that is not a PlayChannelSuccess throws
                // ClassCastException.
                if ((resource.body as PlayChannelSuccess).error != null) {
                    activity.setDialog(
                        DialogManager.showError(
                            context = activity,
                            msg = (resource.body as PlayChannelSuccess).error?.message,
                            block = LogoutClickListener2(activity, 0)
                        )
                    )
                } else {
                    // Nothing plays when scrollSyncHelper is null. The current mute preference is
                    // passed along.
                    activity.scrollSyncHelper?.onGetPlayResourceSuccess(
                        exoHelper = activity.exoHelper,
                        body = resource.body as PlayChannelSuccess,
                        muted = activity.prefs.isMuted()
                    )
                }
            }
            is DataResource.Loading -> { }
            is DataResource.Error -> {
                // The body may be null here, which leaves the dialog without a message.
                activity.setDialog(
                    DialogManager.showError(
                        context = activity,
                        msg = (resource.body as ResourceError?)?.message,
                        block = LogoutClickListener2(activity, 1)
                    )
                )
            }
            is DataResource.UnknownError -> resource.error?.printStackTrace()
        }
    }
}
