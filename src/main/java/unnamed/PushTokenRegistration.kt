/*
 * Replaces the device's push token on the server: it deletes the old token when there is one, then
 * registers the new one for android.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.request.PushTokenRequest
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun UserRepositoryImpl.PushTokenRegistration(oldToken: String, token: String): DataResource<*, *> {

    if (oldToken.isNotEmpty()) {
        networkDataSource.deletePushToken(PushTokenRequest(oldToken))
    }

    val response = networkDataSource.registerPushToken(PushTokenRequest(token, "android"))

    // Only HTTP 201 counts as success, so any other code, even 200, yields UnknownError.
    return if (response.code() == 201) {
        DataResource.Success(token)
    } else {
        DataResource.UnknownError(Throwable("token not registered with server"))
    }

}
