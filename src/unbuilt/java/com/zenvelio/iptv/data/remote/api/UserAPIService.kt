/*
 * Declares the Retrofit suspend endpoints for session, login, sign-up, advert, support and
 * password-reset calls; Retrofit turns each annotated method into an HTTP request, with parameters
 * sent as query strings or a JSON body. UserNetworkDataSource calls signUpUser and verifyUser
 * through the service that UserAPIClient.create builds against regEndpoint, and every other method
 * through the createOur service built against baseUrl. Methods that return NetworkResponse need
 * the NetworkResponseAdapterFactory, which only createOur installs. Session-bound calls take sid
 * and sid_name, which the data source reads from Prefs.
 */
package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.InfoRequest
import com.zenvelio.iptv.data.remote.request.SignUpRequest
import com.zenvelio.iptv.data.remote.request.SignUpTopChannelRequest
import com.zenvelio.iptv.data.remote.request.VerifyRequest
import com.zenvelio.iptv.data.remote.request.VerifyTopChannelRequest
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.InfoFullResponse
import com.zenvelio.iptv.data.remote.responses.MobAdvertsResponse
import com.zenvelio.iptv.data.remote.responses.PasswordChangeResponse
import com.zenvelio.iptv.data.remote.responses.RequestOTPResponse
import com.zenvelio.iptv.data.remote.responses.SelfCareResponse
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.data.remote.responses.SignUpTopChannelResponse
import com.zenvelio.iptv.data.remote.responses.VerifyTopChannelResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface defining the methods for user-related API operations.
 */
interface UserAPIService {

    /**
     * request_type keeps its default "json" because the data source passes only the first three
     * arguments.
     */
    @GET("get_selfcare_portal_url")
    suspend fun getLinkForUserProfile(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("app") app: String,
        @Query("request_type") requestType: String = "json"
    ): NetworkResponse<SelfCareResponse, ErrorResponse>

    /**
     * Here sid_name comes before sid, and the data source passes its arguments in that order, so
     * reordering these parameters would silently swap the two values.
     */
    @POST("logout")
    suspend fun logout(
        @Query("sid_name") sidName: String?,
        @Query("sid") sid: String?,
        @Query("type") type: String,
        @Query("request_type") requestType: String = "json"
    ): NetworkResponse<out ResponseBody, ErrorResponse>

    @POST("login")
    suspend fun login(
        @Query("login") username: String,
        @Query("password") password: String,
        @Query("type") type: String,
        @Query("request_type") requestType: String = "json",
        @Query("partner_id") partnerId: Int? = null
    ): NetworkResponse<AuthResponse, ErrorResponse>

    /**
     * This endpoint names its json flag format rather than request_type, and both the success body
     * and the error body are parsed as ErrorResponse.
     */
    @POST("activate_code")
    suspend fun activatePromoCode(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("code") promoCode: String,
        @Query("format") requestType: String = "json",
    ): NetworkResponse<ErrorResponse, ErrorResponse>

    //SIGNUP SERVER
    @POST("signup/gss-new")
    suspend fun signUpUser(@Body signUpRequest: SignUpRequest): Response<SignUpResponse>

    //SIGNUP SERVER
    @POST("signup/gss-activate")
    suspend fun verifyUser(@Body verifyRequest: VerifyRequest): Response<ResponseBody>

    //OUR SERVER
    @GET("mobadverts/get_list/list.json?")
    suspend fun getMobAdverts(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<MobAdvertsResponse, ErrorResponse>


    /**
     * The session values and platform travel inside the InfoRequest body rather than as query
     * parameters.
     */
    @POST("control/info/info.json")
    suspend fun getInformationSupportData(
        @Body request: InfoRequest
    ): NetworkResponse<InfoFullResponse, ErrorResponse>

    /**
     * The body is returned unparsed, so the caller decodes the country list itself; provider
     * receives the flavor value.
     */
    @GET("countries_list")
    suspend fun getCountries(
        @Query("provider") provider: String?
    ): Response<ResponseBody>

    //OUR SERVER

    @POST("registration_request_otp")
    suspend fun signUpUserTopChannel(@Body signUpRequest: SignUpTopChannelRequest): NetworkResponse<SignUpTopChannelResponse, ErrorResponse>

    @POST("registration_confirm_otp")
    suspend fun verifyUserTopChannel(@Body verifyRequest: VerifyTopChannelRequest): NetworkResponse<VerifyTopChannelResponse, ErrorResponse>

    /**
     * Like activatePromoCode, this uses format, and a success body stays an unparsed ResponseBody.
     */
    @POST("activate_mobile_communication")
    suspend fun userAllowedSupportContact(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("format") requestType: String = "json",
    ): NetworkResponse<out ResponseBody, ErrorResponse>

    /**
     * login receives the phone number passed to requestOTPForPasswordChange.
     */
    @POST("forgot/request_otp")
    suspend fun requestOTP(@Query("login") request: String?): NetworkResponse<RequestOTPResponse, ErrorResponse>

    /**
     * The phone number, the new password and the OTP from requestOTP are all sent as query
     * parameters.
     */
    @POST("forgot/request_change_password")
    suspend fun requestPasswordChange(@Query("login") phoneNumber: String?, @Query("new_password") newPassword: String?, @Query("otp") otp: String?): NetworkResponse<PasswordChangeResponse, ErrorResponse>
}
