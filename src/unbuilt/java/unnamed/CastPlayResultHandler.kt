/*
 * Reacts to a play result meant for casting. On success with forCast set, it either shows an error
 * dialog or stores the returned URL and, if an event response exists, sets it as the current
 * stream. Loading and error states are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.OurArenaCastAwareActivity

/**
 * Handles the play response requested for casting.
 */
class CastPlayResultHandler(private val activity: OurArenaCastAwareActivity) : Function1<DataResource, Unit> {
    override fun invoke(resource: DataResource) {
        when (resource) {
            is DataResource.Success -> {
                if (resource.body.forCast) {
                    val error = resource.body.error

                    if (error != null) activity.dialog = DialogManager.showError(activity, error.message, DialogClickHandler(activity, 4))
                    else {
                        // The original URL and the current video URI both take the same returned
                        // URL before the stream is set from currentVideoUri.
                        activity.originalUrl = resource.body.currentUrl

                        activity.currentVideoUri = resource.body.currentUrl

                        if (activity.ourArenaEventResponse != null) activity.setCurrentStream(
                            activity.ourArenaEventResponse, activity.currentVideoUri
                        )
                    }
                }
            }

            is DataResource.Loading, is DataResource.Error, is DataResource.UnknownError -> return
        }
    }
}
