/*
 * Forwards the app's user, billing, OTP, ads, EPG promo, push and configuration calls to lazily
 * built service proxies, each made by a provider object that is given this data source. Where an
 * endpoint needs a session, the method reads sid and sidName from Prefs at call time. Where it
 * needs a device type, the method uses the platform value from PassableConstants. Most methods
 * return a NetworkResponse with ErrorResponse as the failure type. Push, country, sign-up and
 * verify calls return a raw Retrofit Response that the caller must check itself.
 */
package com.zenvelio.iptv.data.remote.api.user

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.api.ConfigurationAPIService
import com.zenvelio.iptv.data.remote.api.user.push.PushAPIService
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.ConfigurationRequest
import com.zenvelio.iptv.data.remote.request.InfoRequest
import com.zenvelio.iptv.data.remote.request.PushTokenRequest
import com.zenvelio.iptv.data.remote.request.SignUpRequest
import com.zenvelio.iptv.data.remote.request.SignUpTopChannelRequest
import com.zenvelio.iptv.data.remote.request.VerifyRequest
import com.zenvelio.iptv.data.remote.request.VerifyTopChannelRequest
import com.zenvelio.iptv.data.remote.responses.ActiveBillingResponseItem
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.data.remote.responses.ConfigurationResponse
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
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime

import com.zenvelio.iptv.backendUrl
import okhttp3.ResponseBody

import retrofit2.Response
import unnamed.ConfigurationServiceProvider
import unnamed.EpgServiceFactory
import unnamed.OurNoSslClientProvider
import unnamed.OurServiceFactory
import unnamed.PushServiceProviderLambda
import unnamed.UserApiServiceProvider

/**
 * No method caches or transforms results, so each call maps to exactly one network request on the
 * chosen service.
 */
class UserNetworkDataSource (
    val client: UserAPIClient,
    val prefs: Prefs,
    val passableConstants: PassableConstants,
){

    // Services are created on first use
    private val signUpService: UserAPIService by lazy { UserApiServiceProvider(this)() as UserAPIService }
    /**
     * The provider result is cast with as, so a provider returning another type throws
     * ClassCastException on the first call that touches this property, not when the data source is
     * constructed.
     */
    private val userService: UserAPIService by lazy { OurServiceFactory(this)() as UserAPIService }
    /**
     * Shared by the bets and full-screen ads calls, whose methods take a complete URL built at the
     * call site.
     */
    private val adsAndBetsService: UserAPIService by lazy { OurNoSslClientProvider(this)() as UserAPIService }
    /**
     * Only getEpgPromoData uses this service.
     */
    private val epgPromoService: UserAPIService by lazy { EpgServiceFactory(this)() as UserAPIService }
    /**
     * Used only by the push token register and delete calls, which send no session fields.
     */
    private val pushService: PushAPIService by lazy { PushServiceProviderLambda(this)() as PushAPIService }
    private val configurationService: ConfigurationAPIService by lazy { ConfigurationServiceProvider(this)() as ConfigurationAPIService }

    /**
     * The session comes from Prefs at call time, so a call made after logout sends whatever sid
     * Prefs then holds. A null packageId is forwarded unchanged.
     */
    suspend fun activateBillingPrepaid(
        packageId: Int?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse> {
        return userService.activateBillingPrepaid(
            prefs.sid,
            prefs.sidName,
            packageId
        )
    }

    /**
     * Calls the postpaid activation endpoint, which needs both the billing account and the
     * package.
     */
    suspend fun activateBillingService(
        billingAccountId: Int?,
        packageId: Int?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse> {
        return userService.activateBillingPostpaid(
            prefs.sid,
            prefs.sidName,
            billingAccountId,
            packageId
        )
    }

    /**
     * The success type is also ErrorResponse, so callers read the same shape on both branches.
     */
    suspend fun activatePromoCode(promoCode: String)
    : NetworkResponse<ErrorResponse, ErrorResponse> {
        return userService.activatePromoCode(
            sid = prefs.sid,
            sidName = prefs.sidName,
            promoCode = promoCode
        )
    }

    suspend fun addSupportCallAcceptance()
    : NetworkResponse<ResponseBody, ErrorResponse> {
        return userService.userAllowedSupportContact(
            sid = prefs.sid,
            sidName = prefs.sidName
        )
    }

    /**
     * All three ids may be null and are forwarded as given.
     */
    suspend fun deactivatePostpaidBillingService(
        billingAccountId: Int?,
        packageId: Int?,
        serviceId: Int?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse> {
        return userService.deactivatePostpaidBillingService(
            prefs.sid,
            prefs.sidName,
            billingAccountId,
            packageId,
            serviceId
        )
    }

    suspend fun deactivatePrepaidBillingService(
        packageId: Int?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse> {
        return userService.deactivatePrepaidBillingService(
            prefs.sid,
            prefs.sidName,
            packageId
        )
    }

    /**
     * The request object carries everything, and no Prefs session data is added.
     */
    suspend fun deletePushToken(pushTokenRequest: PushTokenRequest): Response<ResponseBody> {
        return pushService.deletePushToken(pushTokenRequest)
    }

    suspend fun getActiveBillingAccount()
    : NetworkResponse<List<ActiveBillingResponseItem>, ErrorResponse> {
        return userService.getActiveBillingAccount(
            prefs.sid,
            prefs.sidName
        )
    }

    suspend fun getActiveBillingServicesList()
    : NetworkResponse<List<ServicesListResponseItem>, ErrorResponse> {
        return userService.getActiveBillingServicesList(
            prefs.sid,
            prefs.sidName
        )
    }

    /**
     * Both ids go into the path through string templates, so a null id becomes the text null. For
     * example, 12 and 345 give .../quotes/12/345 before backendUrl processes the URL.
     */
    suspend fun getBetsForEpgId(
        channelId: Int?,
        epgID: Long?
    ): NetworkResponse<Match, ErrorResponse> {
        return adsAndBetsService.getBetsForEpg (
            backendUrl("https://bbq.media-host.example/api/bb/quotes/$channelId/$epgID")
        )
    }

    /**
     * Sent without session fields, so it can run before login.
     */
    suspend fun getConfiguration(
        configurationRequest: ConfigurationRequest
    ): NetworkResponse<ConfigurationResponse, ErrorResponse> {
        return configurationService.getConfiguration(configurationRequest)
    }

    /**
     * The flavor value is sent as the provider. The raw body is returned unparsed.
     */
    suspend fun getCountries(
        flavor: AppFlavor
    ): Response<ResponseBody> {
        return userService.getCountries(provider = flavor.value)
    }

    /**
     * Asks for the promo data in a seven-day window that ends now. Both ends are read in CET and
     * formatted by Time's toHomeGroupFormattedString.
     */
    suspend fun getEpgPromoData(): NetworkResponse<ResponseBody, ErrorResponse> {
        val currTime = cetNowTime()
        // This is a second clock reading, so the window can span a few milliseconds more than
        // seven days. That is harmless at the formatted precision.
        val weekAgo = cetNowTime().minusDays(7)

        val now = with(Time) { currTime.toHomeGroupFormattedString() }
        val weekAgoTime = with(Time) { weekAgo.toHomeGroupFormattedString() }

        // The start of the window comes first and the end second.
        return epgPromoService.getHomeEpgPromoData(
            weekAgoTime,
            now
        )
    }

    /**
     * testString is appended directly after 4now, so callers can extend the path. Passing null
     * appends the text null.
     */
    suspend fun getFullScreenAds(testString: String? = ""): NetworkResponse<List<FullScreenAdResponse>, ErrorResponse> {
        return adsAndBetsService.getFullScreenAdverts(
            backendUrl("https://ads.media-host.example/api/ads/4now${testString}")
        )
    }

    /**
     * The platform comes from the constants and the flavor value is sent as the provider.
     */
    suspend fun getInfoData(flavor: AppFlavor): NetworkResponse<InfoFullResponse, ErrorResponse>
    = userService.getInformationSupportData(
        InfoRequest(
            sid = prefs.sid,
            sidName = prefs.sidName,
            deviceType = passableConstants.platform.value,
            provider = flavor.value
        )
    )

    /**
     * Mobile adverts go through the session-bearing user service, unlike the full-screen ads call
     * above.
     */
    suspend fun getMobAdverts(): NetworkResponse<MobAdvertsResponse, ErrorResponse> {
        return userService.getMobAdverts(
            sid = prefs.sid,
            sidName = prefs.sidName
        )
    }

    /**
     * Uses the same Prefs session pair as the billing calls.
     */
    suspend fun getSubscriptionPackagesList()
    : NetworkResponse<List<PaymentPackagesResponseItem>, ErrorResponse> {
        return userService.getSubscriptionPackagesList(
            prefs.sid,
            prefs.sidName
        )
    }

    /**
     * The flavor value is sent as the app.
     */
    suspend fun getUrlForSelfCare(
        app: AppFlavor
    ): NetworkResponse<SelfCareResponse, ErrorResponse> {
        return userService.getLinkForUserProfile(
            sid = prefs.sid,
            sidName = prefs.sidName,
            app = app.value
        )
    }

    /**
     * The caller passes -1 to mean no partner, and it is mapped to null, so 5 stays 5 while -1 and
     * null both send null. A null type falls back to the configured platform value.
     */
    suspend fun login(
        username: String,
        password: String,
        partnerId: Int?,
        type: String?
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return userService.login(
            login = username,
            password = password,
            type = type ?: passableConstants.platform.value,
            partnerId = if(partnerId != -1) partnerId else null
        )
    }

    /**
     * The platform value is always sent as the type, so this call cannot log out a session with
     * another type.
     */
    suspend fun logout(): NetworkResponse<ResponseBody, ErrorResponse>
    = userService.logout(
            sid = prefs.sid,
            sidName = prefs.sidName,
            type = passableConstants.platform.value
        )

    /**
     * The "arena" default applies only when provider is omitted, and an explicit null is sent as
     * null. partnerId and type get the same -1 and platform fallbacks as login.
     */
    suspend fun newConfirmOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String? = "arena",
        otp: String?,
        password: String?,
        type: String?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse> {
        return userService.newConfirmOtp(
            partnerId = if(partnerId != -1) partnerId else null,
            phoneNumber = phoneNumber,
            provider = provider,
            otp = otp,
            password = password,
            type = type ?: passableConstants.platform.value
        )
    }

    /**
     * Uses the same partnerId, provider and type fallbacks as newConfirmOtp.
     */
    suspend fun newRequestOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String? = "arena",
        type: String?
    ): NetworkResponse<BillingServiceResponse, ErrorResponse> {
        return userService.newRequestOtp(
            partnerId = if(partnerId != -1) partnerId else null,
            phoneNumber = phoneNumber,
            provider = provider,
            type = type ?: passableConstants.platform.value
        )
    }

    suspend fun registerPushToken(pushTokenRequest: PushTokenRequest): Response<ResponseBody> {
        return pushService.registerPushToken(pushTokenRequest)
    }

    /**
     * The phone number is the only thing sent, and no session is attached.
     */
    suspend fun requestOTPForPasswordChange(phoneNumber: String)
    : NetworkResponse<RequestOTPResponse, ErrorResponse> {
        return userService.requestOTP(request = phoneNumber)
    }

    /**
     * No session is attached, so this works for a user who is not logged in.
     */
    suspend fun requestPasswordChange(
        phoneNumber: String,
        newPassword: String,
        otp: String
    ): NetworkResponse<PasswordChangeResponse, ErrorResponse> {
        return userService.requestPasswordChange(phoneNumber = phoneNumber, newPassword = newPassword, otp = otp)
    }

    /**
     * Goes through the separate signUpService and returns the raw Retrofit response, so HTTP
     * errors are not wrapped in ErrorResponse.
     */
    suspend fun signUp(signUpRequest: SignUpRequest): Response<SignUpResponse> {
        return signUpService.signUpUser(signUpRequest)
    }

    /**
     * The top channel variant goes through userService and gets the wrapped NetworkResponse,
     * unlike signUp.
     */
    suspend fun signUpTopChannel(signUpRequest: SignUpTopChannelRequest): NetworkResponse<SignUpTopChannelResponse, ErrorResponse>
    = userService.signUpUserTopChannel(signUpRequest)

    /**
     * Shares signUpService and the raw response type with signUp.
     */
    suspend fun verify(verifyRequest: VerifyRequest): Response<ResponseBody> {
        return signUpService.verifyUser(verifyRequest)
    }

    /**
     * Mirrors signUpTopChannel by using userService and a wrapped response.
     */
    suspend fun verifyTopChannel(verifyRequest: VerifyTopChannelRequest) : NetworkResponse<VerifyTopChannelResponse, ErrorResponse>
    = userService.verifyUserTopChannel(verifyRequest)

}
