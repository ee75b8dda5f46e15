/*
 * Turns a sign-up DataResource into NewUserActivity calls. A success is read as a
 * SignUpTopChannelResponse, and its message code picks either the SMS-sent step or a failure text.
 * An Error shows a generic failure, an UnknownError is only logged, and Loading or null results
 * are ignored.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.SignUpCode
import com.zenvelio.iptv.data.remote.responses.SignUpTopChannelResponse
import com.zenvelio.iptv.front.newuser.NewUserActivity
import timber.log.Timber

class NewUserResultHandler(private val activity: NewUserActivity): (DataResource<*, *>?) -> Unit
{
	override operator fun invoke(resultIn: DataResource<*, *>?)
	{
		if (resultIn is DataResource.Success<*>)
		{
			// The body cast throws ClassCastException if a success carries any other type.
			val result = (resultIn as DataResource.Success<*>).body as SignUpTopChannelResponse
			// Codes not listed here fall into the empty branch, so the activity gets no callback
			// for them.
			when (result.message)
			{
				SignUpCode.OTP_SENT               -> activity.newUserSMSSent()
				SignUpCode.SMS_GATEWAY_ERROR      -> activity.onNewUserFailed(activity.getString(R.string.sms_gateway_error))
				SignUpCode.ALREADY_REGISTERED     -> activity.onNewUserFailed(activity.getString(R.string.user_already_registered))
				else ->
				{
				}
			}
		}
		else if (resultIn is DataResource.Error<*>)
		{
			activity.onNewUserFailed(activity.getString(R.string.unknown_error))
		}
		else if (resultIn is DataResource.UnknownError)
		{
			// This is only logged; the activity is not told, so its screen stays as it was.
			Timber.d(activity.getString(R.string.network_error))
		}
		else if (resultIn is DataResource.Loading)
		{
		}
	}
}
