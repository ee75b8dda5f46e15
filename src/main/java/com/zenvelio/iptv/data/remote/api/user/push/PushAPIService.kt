package com.zenvelio.iptv.data.remote.api.user.push

import com.zenvelio.iptv.data.remote.request.PushTokenRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * The push host answers 201 when a token is registered and 204 when it is deleted.
 */
interface PushAPIService {

    @POST("token")
    suspend fun registerPushToken(@Body request: PushTokenRequest): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "token", hasBody = true)
    suspend fun deletePushToken(@Body request: PushTokenRequest): Response<ResponseBody>
}
