/*
 * Declares the suspend operations for accounts, login and one-time passwords, billing and
 * subscriptions, adverts, configuration, home data, push tokens and sign-up. Each answers with a
 * DataResource that holds either the payload or an error value. Most use ResourceError as the
 * error type. registerUser and verifyUser instead use SignUpResponse, so a failed sign-up reaches
 * the caller as a server response body. Implementations must keep these error types, because
 * callers choose how to read a failure from them.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.models.home.HomeData
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse
import com.zenvelio.iptv.data.remote.responses.ActiveBillingResponseItem
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.data.remote.responses.ConfigurationResponse
import com.zenvelio.iptv.data.remote.responses.Country
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.FullScreenAdResponse
import com.zenvelio.iptv.data.remote.responses.MobAdvertsResponse
import com.zenvelio.iptv.data.remote.responses.PasswordChangeResponse
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.remote.responses.RequestOTPResponse
import com.zenvelio.iptv.data.remote.responses.SelfCareResponse
import com.zenvelio.iptv.data.remote.responses.ServicesListResponseItem
import com.zenvelio.iptv.data.remote.responses.SignUpResponse
import com.zenvelio.iptv.data.remote.responses.SignUpTopChannelResponse
import com.zenvelio.iptv.data.remote.responses.VerifyResponse
import com.zenvelio.iptv.data.remote.responses.VerifyTopChannelResponse
import com.zenvelio.iptv.data.remote.responses.bet.Match

interface UserRepository {
    suspend fun getBets(channelId: Int?, epgId: Long?): DataResource<Match, ResourceError>
    suspend fun getAdverts(): DataResource<MobAdvertsResponse, ResourceError>
    suspend fun getActiveBillingAccount(): DataResource<List<ActiveBillingResponseItem>, ResourceError>
    suspend fun getActiveBillingServicesList(): DataResource<List<ServicesListResponseItem>, ResourceError>
    suspend fun logout(): DataResource<Boolean, ResourceError>
    suspend fun getFullScreenAds(testString: String?): DataResource<List<FullScreenAdResponse>, ResourceError>
    suspend fun activatePromoCode(promoCode: String): DataResource<ErrorResponse, ResourceError>
    suspend fun getSubscriptionPackagesList(): DataResource<List<PaymentPackagesResponseItem>, ResourceError>
    suspend fun getInfoDataFor(appFlavor: AppFlavor): DataResource<AccountInfoResponse, ResourceError>
    suspend fun getSelfCareUrl(appFlavor: AppFlavor): DataResource<SelfCareResponse, ResourceError>
    suspend fun getCountries(appFlavor: AppFlavor): DataResource<List<Country>, ResourceError>
    suspend fun login(
        login: String?,
        password: String?,
        partnerId: Int?,
        type: String?
    ): DataResource<AuthResponse, ResourceError>

    /**
     * provider defaults to "arena" when omitted. Overriding implementations inherit that default
     * from this declaration and cannot replace it.
     */
    suspend fun newRequestOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String? = "arena",
        type: String?
    ): DataResource<BillingServiceResponse, ResourceError>

    /**
     * Here provider has no default, so a confirmation must pass it explicitly, for example the
     * same "arena" the request used by default.
     */
    suspend fun newConfirmOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String?,
        otp: String?,
        password: String?,
        type: String?
    ): DataResource<BillingServiceResponse, ResourceError>

    suspend fun getConfiguration(platform: String, version: String): DataResource<ConfigurationResponse, ResourceError>

    /**
     * Postpaid activation names both the billing account and the package. Deactivation also needs
     * the service id. The prepaid forms below take only the package id.
     */
    suspend fun activateBillingPostpaid(
        billingAccountId: Int?,
        packageId: Int?
    ): DataResource<BillingServiceResponse, ResourceError>

    suspend fun deactivatePostpaidBillingService(
        billingAccountId: Int?,
        packageId: Int?,
        serviceId: Int?,
    ): DataResource<BillingServiceResponse, ResourceError>

    suspend fun activateBillingPrepaid(packageId: Int?): DataResource<BillingServiceResponse, ResourceError>

    suspend fun deactivatePrepaidBillingService(packageId: Int?): DataResource<BillingServiceResponse, ResourceError>


    suspend fun getHomeData(appFlavor: AppFlavor): DataResource<HomeData, ResourceError>

    /**
     * Registering takes both the new token and the previous one, while deleting takes only the
     * token to drop. The Huawei pair has the same shapes as the FCM pair.
     */
    suspend fun registerFcmToken(token: String, oldToken: String): DataResource<String, ResourceError>
    suspend fun deleteFcmToken(token: String): DataResource<String, ResourceError>
    suspend fun registerHuaweiToken(token: String, oldToken: String): DataResource<String, ResourceError>
    suspend fun deleteHuaweiToken(token: String): DataResource<String, ResourceError>
    suspend fun requestPasswordChange(phoneNumber: String, newPassword: String, otp: String): DataResource<PasswordChangeResponse, ResourceError>
    suspend fun requestOTPForPasswordChange(phoneNumber: String): DataResource<RequestOTPResponse, ResourceError>
    /**
     * Both the success and the error side are sign-up response bodies, so a failed registration
     * still carries a SignUpResponse instead of a ResourceError.
     */
    suspend fun registerUser(appFlavor: AppFlavor, phoneNumber: String): DataResource<SignUpResponse, SignUpResponse>
    suspend fun verifyUser(appFlavor: AppFlavor, phoneNumber: String?, verificationCode: String?): DataResource<VerifyResponse, SignUpResponse>
    /**
     * The top-channel variants keep ResourceError as their error type. Unlike registerUser and
     * verifyUser, they take appFlavor after the phone number.
     */
    suspend fun registerUserTopChannel(phoneNumber: String, appFlavor: AppFlavor): DataResource<SignUpTopChannelResponse, ResourceError>
    /**
     * phoneNumber, password and verificationCode are all nullable, so implementations must decide
     * what to send when any of them is null.
     */
    suspend fun verifyUserTopChannel(phoneNumber: String?, appFlavor: AppFlavor, password: String?, verificationCode: String?): DataResource<VerifyTopChannelResponse, ResourceError>
    suspend fun addSupportCallAcceptance(): DataResource<Boolean, ResourceError>
}
