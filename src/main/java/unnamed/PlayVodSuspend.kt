/*
 * Fetches a stream link for an event and turns the network outcome into a DataResource. On success
 * the URL is parsed, and exoHelper builds an HLS media source from it. API errors keep the server
 * message, error code and HTTP code. Network and unknown failures carry only the exception
 * message.
 */
package unnamed

import android.net.Uri
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

/**
 * eventId is passed on even when null; forCast only labels the result.
 */
suspend fun OurArenaRepositoryImpl.playVodSuspend(eventId: Int?, forCast: Boolean): DataResource<*, *> {
    return when (val serverResponse = networkDataSource.getStreamLinkFor(eventId)) {
        is NetworkResponse.Success -> {
            val uri = Uri.parse(serverResponse.body.url)
            // A null parse result becomes UnknownError instead of a Success.
            if (uri == null) {
                DataResource.UnknownError(NullPointerException("uri is null"))
            } else {
                // A server error that comes back alongside a URL does not stop playback; it is
                // passed on inside PlaySuccess.
                DataResource.Success(
                    PlaySuccess(
                        forCast,
                        serverResponse.body.url,
                        null,
                        exoHelper.hlsMediaSource(uri),
                        serverResponse.body.error
                    )
                )
            }
        }
        is NetworkResponse.ApiError -> {
            DataResource.Error(
                ResourceError(
                    serverResponse.body.error?.message,
                    serverResponse.body.error?.serverErrorCode
                ),
                serverResponse.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(ResourceError(serverResponse.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(
                ResourceError(serverResponse.error?.message, null)
            )
        }
    }
}
