/*
 * Sends a sign-up request built from the phone number and the flavor's value; on a successful
 * status it wraps the body in Success.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.request.SignUpRequest
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun SignUpCall(repo: UserRepositoryImpl, phoneNumber: String, appFlavor: AppFlavor): DataResource<*, *> {
    val networkResp = repo.networkDataSource.signUp(SignUpRequest(phoneNumber, appFlavor.value))

    return if (networkResp.isSuccessful) {
        val networkData = networkResp.body()!!
        DataResource.Success(networkData)
    } else {
        // Any unsuccessful status is handed to the local data source, which turns it into the
        // returned resource.
        repo.localDataSource.parseSignUpErrorResponse(networkResp)
    }
}
