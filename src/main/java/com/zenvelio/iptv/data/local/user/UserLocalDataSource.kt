/*
 * Declares the user-side data steps. It turns country lists, verification bodies and Retrofit
 * error bodies into models or DataResource values, and stores login data taken from an auth
 * response.
 */
package com.zenvelio.iptv.data.local.user

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.Country
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import okhttp3.ResponseBody
import retrofit2.Response

interface UserLocalDataSource {
    suspend fun parseCountryJson(responseBody: ResponseBody?): List<Country>?
    suspend fun parseVerifyResponseJson(resource: ResponseBody?): DataResource<*, *>
    suspend fun parseVerifyErrorResponse(resource: Response<ResponseBody>?): DataResource<*, *>
    suspend fun parseSignUpErrorResponse(resource: Response<SignUpResponse>?): DataResource<*, *>
    fun saveAuthResponse(
        login: String,
        password: String,
        authResponse: AuthResponse
    ): DataResource.Success<AuthResponse>
}
