/*
 * Requests a channel stream for a given start time and wraps the network outcome in a
 * DataResource. The gap between the requested time and the cetNowTime clock is sent as whole
 * minutes. The leftover seconds travel with the success result.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.data.repository.ChannelRepositoryImpl
import com.zenvelio.iptv.shared.utils.cetNowTime
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Seconds

suspend fun ChannelRepositoryImpl.channelPlaySuspend(
    dateTime: DateTime?,
    id: Int,
    isTimeShift: Boolean
): DataResource<*, *> {
    val now = cetNowTime()
    val fromTime = dateTime ?: now
    // Positive when fromTime lies in the past. A null dateTime gives 0, so 0 minutes and 0
    // leftover seconds are used.
    val distanceInSeconds = Seconds.secondsBetween(fromTime, now).seconds
    // Truncates toward zero: 125 seconds gives 2 minutes, and -125 gives -2.
    val minutes = TimeUnit.SECONDS.toMinutes(distanceInSeconds.toLong()).toInt()
    // Seconds dropped by the truncation, from 0 to 59: for 125 seconds, 125 - 120 = 5.
    val remainDifference = abs(distanceInSeconds - minutes * 60)

    val serverResponse = networkDataSource.getChannelPlayResponse(
        id,
        minutes
    )
    return when (serverResponse) {
        is NetworkResponse.Success -> {
            // A body error is only fatal when the stream URL is empty. When a URL is present, the
            // error rides along in PlayChannelSuccess. valueOf throws if messageCode names no
            // ErrorCode constant.
            if (serverResponse.body.error != null && serverResponse.body.streamUrl == "") {
                val resourceError = ResourceError(
                    serverResponse.body.error?.message,
                    ErrorCode.valueOf(serverResponse.body.error!!.messageCode)
                )
                DataResource.Error(
                    resourceError
                )
            } else {
                DataResource.Success(
                    PlayChannelSuccess(
                        isTimeShift,
                        serverResponse.body,
                        remainDifference,
                        id,
                        serverResponse.body.error
                    )
                )
            }
        }
        is NetworkResponse.ApiError -> {
            // Only this branch keeps the HTTP status code; the failures below pass no code.
            DataResource.Error(
                ResourceError(
                    serverResponse.body.error?.message,
                    serverResponse.body.error?.serverErrorCode
                ),
                serverResponse.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(
                ResourceError(serverResponse.error.message, null)
            )
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(
                ResourceError(serverResponse.error?.message, null)
            )
        }
    }
}
