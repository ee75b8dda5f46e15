/*
 * Asks the VOD network source for a play response and maps each of its four outcomes to a
 * DataResource. A usable URL becomes a Success that carries an HLS media source, and failures
 * become Error.
 */
package unnamed

import android.net.Uri
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.repository.VodRepositoryImpl

class VodPlayUrlFetcher(val repository: VodRepositoryImpl, val vodId : Int, val autoPlay : Boolean){
	suspend fun fetch(): DataResource<PlaySuccess, ResourceError>{
		val vodPlayUrl = repository.networkDataSource.getVodPlayResponse(vodId)
		return when(vodPlayUrl){
			is NetworkResponse.Success -> {
				vodPlayUrl.body.run{
					// The value is copied into a local so the null check below can smart-cast it.
					val error = error
					when {
						// Error wins only when the URL is empty; a response that has both an error
						// and a URL still succeeds, and the error is passed along inside
						// PlaySuccess.
						error != null && url == "" -> DataResource.Error(
							ResourceError(
								error.message,
								ErrorCode.Companion.valueOf(error.messageCode)
							)
						)
						else -> {
							val uri = Uri.parse(url)
							// A null parse result yields UnknownError instead of Success.
							uri?.let{ fetchUri ->
								DataResource.Success(
									PlaySuccess(
										autoPlay,
										url,
										null,
										repository.exoHelper.hlsMediaSource(fetchUri),
										error
									)
								)
							} ?: DataResource.UnknownError(NullPointerException("uri is null"))
						}

					}
				}
			}
			is NetworkResponse.ApiError ->{
				// API errors keep the response code and the server error code; network and unknown
				// failures carry only the exception message.
				vodPlayUrl.body.run{
					DataResource.Error(
						ResourceError(
							error?.message,
							error?.serverErrorCode),
						vodPlayUrl.code
					)
				}
			}
			is NetworkResponse.NetworkError -> DataResource.Error(
				ResourceError(
					vodPlayUrl.error.message,
					null
				)
			)
			is NetworkResponse.UnknownError -> DataResource.Error(
				ResourceError(
					vodPlayUrl.error?.message,
					null
				)
			)
		}
	}
}
