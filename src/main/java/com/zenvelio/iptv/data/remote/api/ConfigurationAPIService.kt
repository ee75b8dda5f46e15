/*
 * Declares the single configuration endpoint. The converter serializes the ConfigurationRequest
 * into the POST body, and the reply arrives as a NetworkResponse of ConfigurationResponse or
 * ErrorResponse.
 */
package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.ConfigurationRequest
import com.zenvelio.iptv.data.remote.responses.ConfigurationResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigurationAPIService {

    @POST("configuration/getConfig")
    suspend fun getConfiguration(@Body configurationRequest: ConfigurationRequest): NetworkResponse<ConfigurationResponse, ErrorResponse>

}
