/*
 * Reacts to the result of a play request on a cast-aware activity. Successes not marked forCast
 * are ignored. Cast successes either show an error dialog or store the URL and push it into
 * whichever of the current episode and movie is set. Errors show a dialog, and Loading and
 * UnknownError do nothing.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.VodCastAwareActivity

class VodCastPlayObserver(private val activity: VodCastAwareActivity) :
    Function1<DataResource<*, *>, Unit> {
    override fun invoke(state: DataResource<*, *>) {
        when (state) {
            is DataResource.Success<*> -> {
                val playSuccess = state.body as PlaySuccess
                if (playSuccess.forCast) {
                    val error = playSuccess.error
                    // A success body can still carry an error, which is shown instead of handing
                    // over a URL.
                    if (error != null) {
                        activity.dialog = DialogManager.showError(
                            activity,
                            error.message,
                            LogoutClickListener5(activity, 0)
                        )
                    } else {
                        // The URL is kept on the activity and handed to the cast player below.
                        activity.playUrl = playSuccess.currentUrl
                        activity.currentEpisode?.let {
                            activity.setCurrentEpisode(activity.currentShow, it, playSuccess.currentUrl)
                        }
                        // Episode and movie are checked separately, so when both are set, both
                        // setters run with the same URL.
                        activity.vodItem?.let {
                            activity.setCurrentMovie(it, playSuccess.currentUrl)
                        }
                    }
                }
            }
            is DataResource.Error<*> -> {
                // Here the listener gets 1 instead of the 0 used for the forCast error dialog.
                val resourceError = state.body as ResourceError?
                activity.dialog = DialogManager.showError(
                    activity,
                    resourceError?.message,
                    LogoutClickListener5(activity, 1)
                )
            }
            is DataResource.Loading -> Unit
            is DataResource.UnknownError -> Unit
        }
    }
}
