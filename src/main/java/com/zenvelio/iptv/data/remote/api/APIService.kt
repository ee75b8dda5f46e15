/*
 * Declares the main API endpoints as suspend functions. Each wraps its result in NetworkResponse
 * with ErrorResponse as the error type, through the call adapter factory that APIClient installs.
 * Channel, radio and VOD group lists come back as unparsed ResponseBody, while adverts and play
 * URLs are converted by Moshi into typed responses. Every list and play-URL call sends sid and
 * sid_name as query parameters, and defaults fill s with 1 and type with "mobile".
 */
package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.MobAdvertsResponse
import com.zenvelio.iptv.data.remote.responses.PlayUrlResponse
import com.zenvelio.iptv.data.remote.responses.VodPlayUrlResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {

    @POST("channels/get_list_double_singles/tv.json")
    suspend fun getChannels(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("lang") lang: String?,
        @Query("s") requestHttps: Int = 1,
        @Query("single") single: Int?,
        @Query("type") type: String = "mobile"
    ): NetworkResponse<ResponseBody, ErrorResponse>

    @Headers("Accept: application/json")
    @POST("radios/get_list/list.json")
    suspend fun getRadiosList(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("s") requestHttps: Int = 1
    ): NetworkResponse<ResponseBody, ErrorResponse>

    @GET("mobadverts/get_list/list.json")
    suspend fun getMobAdverts(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<MobAdvertsResponse, ErrorResponse>

    @POST("vods/get_list/list.json")
    suspend fun getVodGroups(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("lang") lang: String?,
        @Query("type") type: String = "mobile",
        @Query("s") s: Int = 1
    ): NetworkResponse<ResponseBody, ErrorResponse>

    @POST("channels/get_url")
    suspend fun getChannelPlayUrl(
        @Query("cid") channelId: Int?,
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("delay") delay: Int? = null,
        @Query("seconds") seconds: Int? = null,
        @Query("type") type: String = "mobile",
        @Query("request_type") requestType: String = "json",
        @Query("s") requestHttps: Int = 1
    ): NetworkResponse<PlayUrlResponse, ErrorResponse>

    @POST("vods/get_url")
    suspend fun getVodPlayUrl(
        @Query("vid") vodId: Int,
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("type") type: String = "mobile",
        @Query("request_type") requestType: String = "json",
        @Query("s") requestHttps: Int = 1
    ): NetworkResponse<VodPlayUrlResponse, ErrorResponse>

    /**
     * The path values are URL-encoded into the path. The reply is a map keyed by channel id as a
     * string, which is the shape fillMissingEpg takes.
     */
    @GET("channels/get_epg/{cid}/{start_time}/{end_time}")
    @Headers("Accept: application/json")
    suspend fun getEpgForChannel(
        @Path("cid") channelId: Int,
        @Path("start_time") startTime: String?,
        @Path("end_time") endTime: String?
    ): NetworkResponse<Map<String, ChannelEpgSyncData>, ErrorResponse>

}
