/*
 * Calls the network logout and maps each NetworkResponse variant to a DataResource. Success
 * carries true, and every failure carries a ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

class LogoutJob (private val repository: UserRepositoryImpl){
    suspend operator fun invoke():DataResource<Boolean, ResourceError> {
        return when (val result = repository.networkDataSource.logout()) {

            is NetworkResponse.Success -> DataResource.Success(
                true,
            )
            is NetworkResponse.ApiError -> DataResource.Error(
                ResourceError(
                    message = result.body.error?.message,
                    messageCode = result.body.error?.serverErrorCode ?: null
                ),
                result.code,
            )

            is NetworkResponse.NetworkError -> DataResource.Error(
                ResourceError(
                    message = result.error.message,
                    messageCode = null
                ),
            )

            is NetworkResponse.UnknownError -> DataResource.Error(
                ResourceError(
                    message = result.error?.message,
                    messageCode = null
                ),
            )
        }
    }
}
