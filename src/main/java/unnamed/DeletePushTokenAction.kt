/*
 * Asks the server, through the repository's network source, to delete the given push token and
 * turns the reply into a DataResource that holds the token on success or an UnknownError
 * otherwise.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.request.PushTokenRequest
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

class DeletePushTokenAction(
    private val repository: UserRepositoryImpl,
    private val token: String
) {
    suspend operator fun invoke(): DataResource<*, *> {
        val response = repository.networkDataSource.deletePushToken(
            PushTokenRequest(token)
        )
        // Only an HTTP 204 reply counts as a deletion.
        return if (response.code() == 204) {
            DataResource.Success(token)
        } else {
            DataResource.UnknownError(Throwable("token not deleted on server"))
        }
    }
}
