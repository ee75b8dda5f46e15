package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.VodCastAwareActivity

/**
 * Observes play results meant for casting and either shows an error dialog or hands the resolved
 * URL to the current episode or movie.
 */
class VodCastPlayObserver(private val activity: VodCastAwareActivity) :
    Function1<DataResource<*>, Unit> {
    override fun invoke(state: DataResource<*>) {
        when (state) {
            is DataResource.Success<*> -> {
                // Every Success here is assumed to carry a PlaySuccess; any other body throws
                // ClassCastException.
                val playSuccess = state.body as PlaySuccess
                // Results not flagged for cast are ignored.
                if (playSuccess.forCast) {
                    val error = playSuccess.error
                    if (error != null) {
                        activity.dialog = DialogManager.showError(
                            activity,
                            error.message,
                            VodCastErrorDialogListener(activity, 0)
                        )
                    } else {
                        // playUrl must be set before the calls below, because they read it back
                        // from the activity.
                        activity.playUrl = playSuccess.currentUrl
                        if (activity.currentEpisode != null) {
                            VodCastAwareActivity.`_access$setCurrentEpisode`(
                                activity,
                                activity.currentShow,
                                activity.currentEpisode,
                                activity.playUrl
                            )
                        }
                        // Checked separately from currentEpisode, so if both are set, both calls
                        // run.
                        if (activity.vodItem != null) {
                            VodCastAwareActivity.`_access$setCurrentMovie`(
                                activity,
                                activity.vodItem,
                                activity.playUrl
                            )
                        }
                    }
                }
            }
            is DataResource.Error<*> -> {
                // A null error body still shows the dialog, with a null message.
                val resourceError = state.body as ResourceError?
                activity.dialog = DialogManager.showError(
                    activity,
                    resourceError?.message,
                    VodCastErrorDialogListener(activity, 1)
                )
            }
            is DataResource.Loading<*> -> Unit
            is DataResource.UnknownError<*> -> Unit
        }
    }
}
