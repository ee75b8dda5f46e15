/*
 * Declares the user backend's HTTP endpoints as suspend functions that Retrofit implements;
 * UserAPIClient binds the interface to several base URLs. Most methods return NetworkResponse,
 * pairing a success body type with ErrorResponse for the clients that register
 * NetworkResponseAdapterFactory. A few return Retrofit's Response or a raw ResponseBody, leaving
 * status checks and parsing to the caller. Session-bound calls pass sid and sid_name as query
 * parameters, and Retrofit leaves out any @Query whose value is null. @Body objects are serialised
 * to JSON by the Moshi converter set in the client.
 */
package com.zenvelio.iptv.data.remote.api.user

import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.InfoRequest
import com.zenvelio.iptv.data.remote.request.SignUpRequest
import com.zenvelio.iptv.data.remote.request.SignUpTopChannelRequest
import com.zenvelio.iptv.data.remote.request.VerifyRequest
import com.zenvelio.iptv.data.remote.request.VerifyTopChannelRequest
import com.zenvelio.iptv.data.remote.responses.ActiveBillingResponseItem
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.FullScreenAdResponse
import com.zenvelio.iptv.data.remote.responses.InfoFullResponse
import com.zenvelio.iptv.data.remote.responses.MobAdvertsResponse
import com.zenvelio.iptv.data.remote.responses.PasswordChangeResponse
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.remote.responses.RequestOTPResponse
import com.zenvelio.iptv.data.remote.responses.SelfCareResponse
import com.zenvelio.iptv.data.remote.responses.ServicesListResponseItem
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.data.remote.responses.SignUpTopChannelResponse
import com.zenvelio.iptv.data.remote.responses.VerifyTopChannelResponse
import com.zenvelio.iptv.data.remote.responses.bet.Match

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserAPIService {

    @GET()
    suspend fun getBetsForEpg(@Url url: String): NetworkResponse<Match, ErrorResponse>

    /**
     * Every field, the password included, travels in the query string, and the POST has no body. A
     * null partnerId is left out, and requestType defaults to json.
     */
    @POST("login")
    suspend fun login(
        @Query("login") login: String,
        @Query("password") password: String,
        @Query("type") type: String,
        @Query("partner_id") partnerId: Int? = null,
        @Query("request_type") requestType: String = "json"
    ): NetworkResponse<AuthResponse, ErrorResponse>

    /**
     * A successful reply comes back as an unparsed ResponseBody.
     */
    @POST("logout")
    suspend fun logout(
        @Query("sid_name") sidName: String?,
        @Query("sid") sid: String?,
        @Query("type") type: String,
        @Query("request_type") requestType: String = "json"
    ): NetworkResponse<ResponseBody, ErrorResponse>

    /**
     * Returns a list of PaymentPackagesResponseItem, which is parsed by the adapter registered in
     * UserAPIClient's main Moshi.
     */
    @GET("package_list")
    suspend fun getSubscriptionPackagesList(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<List<PaymentPackagesResponseItem>, ErrorResponse>

    @GET("active_billing_account")
    suspend fun getActiveBillingAccount(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?
    ): NetworkResponse<List<ActiveBillingResponseItem>, ErrorResponse>

    @GET("services_list")
    suspend fun getActiveBillingServicesList(
        @Query("sid") sid: String?, @Query("sid_name") sidName: String?
    ): NetworkResponse<List<ServicesListResponseItem>, ErrorResponse>

    /**
     * The postpaid path needs a billing account id as well as the package, whereas the prepaid
     * activate_package below takes only the package id.
     */
    @GET("activate_service")
    suspend fun activateBillingPostpaid(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("billingaccountid") billingAccountId: Int?,
        @Query("package_id") packageId: Int?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse>

    /**
     * Same BillingServiceResponse shape as the postpaid call, so callers can handle both alike.
     */
    @GET("activate_package")
    suspend fun activateBillingPrepaid(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("package_id") packageId: Int?,
    ): NetworkResponse<BillingServiceResponse, ErrorResponse>

    /**
     * Here requestType is sent as "format", not "request_type". The success body is parsed as
     * ErrorResponse too, so both outcomes share one type.
     */
    @POST("activate_code")
    suspend fun activatePromoCode(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("code") promoCode: String,
        @Query("format") requestType: String = "json"
    ): NetworkResponse<ErrorResponse, ErrorResponse>

    /**
     * The Kotlin parameter packageId is sent under the name "servicelist", not "package_id".
     */
    @GET("deactivate_service")
    suspend fun deactivatePostpaidBillingService(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("billingaccountid") billingAccountId: Int?,
        @Query("servicelist") packageId: Int?,
        @Query("service_id") serviceId: Int?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse>


    /**
     * Prepaid cancellation needs only the package id, unlike the postpaid variant above, which
     * also takes account and service ids.
     */
    @GET("cancel_subscription")
    suspend fun deactivatePrepaidBillingService(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("package_id") packageId: Int?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse>

    /**
     * Returns Response<ResponseBody>, so HTTP error codes don't throw. The caller checks
     * isSuccessful and must read or close the body.
     */
    @GET("countries_list")
    suspend fun getCountries(
        @Query("provider") provider: String?,
    ): Response<ResponseBody>


    /**
     * First step of the OTP registration pair. Its result feeds verifyUserTopChannel, and the
     * request object is sent as a JSON body.
     */
    @POST("registration_request_otp")
    suspend fun signUpUserTopChannel(
        @Body signUpRequest: SignUpTopChannelRequest
    ): NetworkResponse<SignUpTopChannelResponse, ErrorResponse>

    /**
     * Second step, which confirms the OTP requested through registration_request_otp.
     */
    @POST("registration_confirm_otp")
    suspend fun verifyUserTopChannel(
        @Body verifyRequest: VerifyTopChannelRequest
    ): NetworkResponse<VerifyTopChannelResponse, ErrorResponse>

    /**
     * Because it returns Response<SignUpResponse>, a non-2xx reply leaves body() null; its content
     * is reachable only through errorBody().
     */
    @POST("signup/gss-new")
    suspend fun signUpUser(
        @Body signUpRequest: SignUpRequest
    ): Response<SignUpResponse>

    /**
     * Follow-up activation for signUpUser. The reply comes back unparsed.
     */
    @POST("signup/gss-activate")
    suspend fun verifyUser(
        @Body verifyRequest: VerifyRequest
    ): Response<ResponseBody>

    /**
     * Retrofit URL-encodes start and end into the two path segments. The body is returned raw for
     * the caller to parse.
     */
    @GET("content/get_homegroups/{start}/{end}")
    suspend fun getHomeEpgPromoData(
        @Path("start") start: String,
        @Path("end") end: String
    ): NetworkResponse<ResponseBody, ErrorResponse>


    /**
     * The full address is given per call, and the reply is parsed into a list of
     * FullScreenAdResponse.
     */
    @GET
    suspend fun getFullScreenAdverts(@Url url: String): NetworkResponse<List<FullScreenAdResponse>, ErrorResponse>

    /**
     * bb is sent as 2 unless a caller passes another value.
     */
    @GET("mobadverts/get_list/list.json?")
    suspend fun getMobAdverts(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("bb") bb: Int = 2
    ): NetworkResponse<MobAdvertsResponse, ErrorResponse>

    /**
     * app is non-null, so it is always sent, and requestType defaults to json.
     */
    @GET("get_selfcare_portal_url")
    suspend fun getLinkForUserProfile(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("app") app: String,
        @Query("request_type") requestType: String = "json"
    ): NetworkResponse<SelfCareResponse, ErrorResponse>

    //for mob support call
    @POST("activate_mobile_communication")
    suspend fun userAllowedSupportContact(
        @Query("sid") sid: String?,
        @Query("sid_name") sidName: String?,
        @Query("format") requestType: String = "json"
    ): NetworkResponse<ResponseBody, ErrorResponse>

    /**
     * The InfoRequest is serialised as a JSON body, and the reply is parsed into InfoFullResponse.
     */
    @POST("control/info/info.json")
    suspend fun getInformationSupportData(@Body request: InfoRequest):
            NetworkResponse<InfoFullResponse, ErrorResponse>


    /**
     * provider is "arena" when omitted by the caller. Passing null explicitly drops the parameter
     * from the query.
     */
    @GET("request_otp")
    suspend fun newRequestOtp(
        @Query ("partner_id") partnerId: Int?,
        @Query ("phone") phoneNumber: String?,
        @Query ("provider") provider: String? = "arena",
        @Query ("type") type: String?,
    ): NetworkResponse<BillingServiceResponse, ErrorResponse>

    /**
     * otp and password go in the query string. The reply type matches newRequestOtp, so both steps
     * are handled alike.
     */
    @GET("confirm_otp")
    suspend fun newConfirmOtp(
        @Query ("partner_id") partnerId: Int?,
        @Query ("phone") phoneNumber: String?,
        @Query ("provider") provider: String? = "arena",
        @Query ("otp") otp: String?,
        @Query ("password") password: String?,
        @Query ("type") type: String?,
    ): NetworkResponse<BillingServiceResponse, ErrorResponse>

    //FORGOT - change password
    @POST("forgot/request_otp")
    suspend fun requestOTP(
        @Query ("login") request: String?
    ):  NetworkResponse<RequestOTPResponse, ErrorResponse>

    /**
     * Second step of the forgot-password flow: the login, the new password and the OTP from
     * requestOTP are all sent as query parameters.
     */
    @POST("forgot/request_change_password")
    suspend fun requestPasswordChange(
        @Query ("login") phoneNumber: String?,
        @Query ("new_password") newPassword: String?,
        @Query ("otp") otp: String?
    ): NetworkResponse<PasswordChangeResponse, ErrorResponse>
}
