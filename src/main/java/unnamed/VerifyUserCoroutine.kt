/*
 * Sends the phone number, code and flavor value to the verify endpoint. The local data source then
 * turns either the successful body or the failed response into a DataResource. Errors raised
 * before a response exists propagate to the caller.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.request.VerifyRequest
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun verifyUser(
    userRepository: UserRepositoryImpl,
    phoneNumber: String,
    code: String,
    flavor: AppFlavor
): DataResource<*, *> {
    val response = userRepository.networkDataSource
        .verify(VerifyRequest(phoneNumber, code, flavor.value))
    return if (response.isSuccessful) {
        userRepository.localDataSource.parseVerifyResponseJson(response.body())
    } else {
        userRepository.localDataSource.parseVerifyErrorResponse(response)
    }
}
