/*
 * Reacts to sign-up results for NewUserActivity. Success reports the SMS as sent, an API error
 * shows a message, and an unknown error is only logged. Anything else, including null, is ignored.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.front.newuser.NewUserActivity
import timber.log.Timber

class NewUserResultObserver(private val activity: NewUserActivity) :
    (DataResource<*, *>?) -> Unit {
    override fun invoke(result: DataResource<*, *>?) {
        when (result) {
            is DataResource.Success<*> -> activity.newUserSMSSent()
            is DataResource.Error<*> -> {
                // Falls back to the unknown-error string when the body, its msg or the English
                // text is null.
                val signUpResponse = result.body as SignUpResponse?
                activity.onNewUserFailed(
                    signUpResponse?.msg?.en ?: activity.getString(
                        R.string.unknown_error
                    )
                )
            }
            is DataResource.UnknownError -> Timber.d(activity.getString(R.string.network_error))
            else -> {}
        }
    }
}
