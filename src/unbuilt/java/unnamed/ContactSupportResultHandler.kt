/*
 * Routes a contact-support DataResource: a success goes to ContactSupportActivity.onSuccess as the
 * whole resource. Errors and unknown errors are only logged, and loading or null results are
 * ignored.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.front.contact.ContactSupportActivity
import timber.log.Timber

class ContactSupportResultHandler(private val activity: ContactSupportActivity): (DataResource<*>?) -> Unit
{
	override operator fun invoke(resultIn: DataResource<*>?)
	{
		if (resultIn is DataResource.Success<*>)
		{
			activity.onSuccess(resultIn)
		}
		else if (resultIn is DataResource.Error<*>)
		{
			// Logs the error body's toString, which is "null" when the body is null.
			Timber.d( "ApiError " + (resultIn as DataResource.Error<*>).body.toString())
		}
		else if (resultIn is DataResource.UnknownError<*>)
		{
			Timber.d("NetworkError")
		}
		else if (resultIn is DataResource.Loading<*>)
		{
		}
	}
}
