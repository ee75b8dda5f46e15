/*
 * Fetches EPG for one channel, saves a copy passed through RestClientUtil.fillMissingEpg to local
 * storage on success, and returns the programme list wrapped together with the forCast flag.
 * Network failures map to DataResource.Error in the same way as the other fetchers.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.remote.RestClientUtil
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.repository.ChannelRepositoryImpl

suspend fun loadChannelEpg(
    repository: ChannelRepositoryImpl,
    fullContent: Boolean,
    channel: Channel?,
    forCast: Boolean
): DataResource<*, *> {
    val response = repository.networkDataSource.getEpgForChannel(channel, fullContent)
    return when (response) {
        is NetworkResponse.Success -> {
            // Only the first value of the body is read, and first() throws NoSuchElementException
            // if there are none.
            val epgRawData = response.body.values.first().programme
            // A null channel, or a null or empty programme list, yields an "unable to parse" error
            // and nothing is saved.
            if (!epgRawData.isNullOrEmpty() && channel != null) {
                val responseNew = RestClientUtil.fillMissingEpg(response.body)
                repository.localDataSource.saveEpgFor(responseNew)
            } else {
                return DataResource.Error(ResourceError("unable to parse"))
            }
            // The returned entry wraps the programme list of the raw body, not the copy saved
            // locally, and forCast only travels along inside EpgDataEntry.
            DataResource.Success(
                EpgDataEntry(
                    forCast,
                    EpgCacheEntry(response.body.values.first().programme)
                )
            )
        }
        is NetworkResponse.ApiError -> {
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(
                ResourceError(response.error.message, null)
            )
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(
                ResourceError(response.error?.message, null)
            )
        }
    }
}
