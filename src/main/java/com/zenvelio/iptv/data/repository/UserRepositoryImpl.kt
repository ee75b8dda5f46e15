/*
 * Implements UserRepository by running every call except the two push-token stubs inside
 * withContext(dispatchers.io), so network and storage work runs on the io dispatcher whatever
 * thread the caller uses. Most methods build a helper from the unnamed package, hand it this
 * instance together with their arguments, and cast what comes back to the declared DataResource
 * type. getAdverts and login instead map NetworkResponse to DataResource inline: Success carries
 * the body, ApiError takes message and server code from the error body, and NetworkError and
 * UnknownError keep only the exception message. Several methods replace null strings with empty
 * ones before forwarding them.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.user.UserLocalDataSource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.models.home.HomeData
import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource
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

import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import kotlinx.coroutines.withContext
import unnamed.AccountInfoFetcher
import unnamed.ActivateBillingPrepaidLoader
import unnamed.ActivatePromoCodeCoroutine
import unnamed.BillingServicesFetcher
import unnamed.ConfigurationFetcher
import unnamed.ConfirmOtpLambda
import unnamed.DeletePushTokenAction
import unnamed.FullScreenAdsFetcher
import unnamed.GetActiveBillingAccountAction
import unnamed.GetBetsForEpgLambda
import unnamed.GetCountriesCoroutine
import unnamed.HomeDataFetcher
import unnamed.LogoutJob
import unnamed.PasswordOtpRequest
import unnamed.PushTokenRegistration
import unnamed.SelfCareRepositoryCoroutine
import unnamed.SignUpCall
import unnamed.SubscriptionPackagesFetcher
import unnamed.SupportCallAcceptanceCoroutine
import unnamed.activateBillingServiceAction
import unnamed.deactivatePostpaidServiceRequest
import unnamed.passwordChangeCoroutine
import unnamed.requestOtpCoroutine
import unnamed.requestSignUpTopChannel
import unnamed.requestTopChannelVerification
import unnamed.selfCareUrlSuspend
import unnamed.verifyUser

/**
 * Each method runs its unnamed body on the io dispatcher; the bodies read networkDataSource and
 * localDataSource.
 */
@Suppress("UNCHECKED_CAST")
class UserRepositoryImpl(
    private val dispatchers: AppDispatchers,
    internal val networkDataSource: UserNetworkDataSource,
    internal val localDataSource: UserLocalDataSource
) : UserRepository {

    /**
     * fetch() already yields the declared type, so unlike most siblings no cast follows; appFlavor
     * is forwarded untouched.
     */
    override suspend fun getHomeData(appFlavor: AppFlavor): DataResource<HomeData, ResourceError> = withContext(dispatchers.io) {
        HomeDataFetcher(this@UserRepositoryImpl, appFlavor).fetch()
    }

    /**
     * Both nullable ids pass through as they are, and the helper is invoked with the withContext
     * scope as its receiver argument; if the value it returns is not a DataResource the cast
     * throws ClassCastException.
     */
    override suspend fun getBets(channelId: Int?, epgId: Long?): DataResource<Match, ResourceError> = withContext(dispatchers.io) {
        GetBetsForEpgLambda(this@UserRepositoryImpl, channelId, epgId)(this) as DataResource<Match, ResourceError>
    }

    /**
     * Maps the mobile adverts reply in the same way as the other calls.
     */
    override suspend fun getAdverts(): DataResource<MobAdvertsResponse, ResourceError> = withContext(dispatchers.io) {
        // Unlike login, the ApiError branch also passes the HTTP response.code to
        // DataResource.Error, e.g. an ApiError with code 401 becomes Error(ResourceError(message,
        // serverErrorCode), 401); when the body has no error object both ResourceError fields are
        // null.
        when (val response = networkDataSource.getMobAdverts()) {
            is NetworkResponse.Success -> DataResource.Success(response.body)
            is NetworkResponse.ApiError -> DataResource.Error(
                ResourceError(response.body.error?.message, response.body.error?.serverErrorCode), response.code
            )
            is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
            is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
        }
    }

    /**
     * The helper is called through its invoke operator with no arguments; the billing account list
     * comes back only through the cast.
     */
    override suspend fun getActiveBillingAccount(): DataResource<List<ActiveBillingResponseItem>, ResourceError> = withContext(dispatchers.io) {
        GetActiveBillingAccountAction(this@UserRepositoryImpl)() as DataResource<List<ActiveBillingResponseItem>, ResourceError>
    }

    override suspend fun getActiveBillingServicesList(): DataResource<List<ServicesListResponseItem>, ResourceError> = withContext(dispatchers.io) {
        BillingServicesFetcher(this@UserRepositoryImpl).fetch() as DataResource<List<ServicesListResponseItem>, ResourceError>
    }

    /**
     * The invoke result is returned without a cast, so its type must already be
     * DataResource<Boolean, ResourceError>.
     */
    override suspend fun logout(): DataResource<Boolean, ResourceError> = withContext(dispatchers.io) {
        LogoutJob(this@UserRepositoryImpl)()
    }

    /**
     * A null testString is sent as an empty string, so the fetcher always receives a non-null
     * value.
     */
    override suspend fun getFullScreenAds(testString: String?): DataResource<List<FullScreenAdResponse>, ResourceError> = withContext(dispatchers.io) {
        FullScreenAdsFetcher(this@UserRepositoryImpl, testString ?: "").fetch() as DataResource<List<FullScreenAdResponse>, ResourceError>
    }

    /**
     * On success the payload type is ErrorResponse, so callers read the server's reply to the
     * promo code from the success branch as well.
     */
    override suspend fun activatePromoCode(promoCode: String): DataResource<ErrorResponse, ResourceError> = withContext(dispatchers.io) {
        ActivatePromoCodeCoroutine(this@UserRepositoryImpl, promoCode)(this) as DataResource<ErrorResponse, ResourceError>
    }

    override suspend fun getSubscriptionPackagesList(): DataResource<List<PaymentPackagesResponseItem>, ResourceError> = withContext(dispatchers.io) {
        SubscriptionPackagesFetcher(this@UserRepositoryImpl).fetch() as DataResource<List<PaymentPackagesResponseItem>, ResourceError>
    }

    override suspend fun getInfoDataFor(appFlavor: AppFlavor): DataResource<AccountInfoResponse, ResourceError> = withContext(dispatchers.io) {
        AccountInfoFetcher(this@UserRepositoryImpl, appFlavor) as DataResource<AccountInfoResponse, ResourceError>
    }

    /**
     * Only appFlavor is passed here; no repository reference goes with it.
     */
    override suspend fun getSelfCareUrl(appFlavor: AppFlavor): DataResource<SelfCareResponse, ResourceError> = withContext(dispatchers.io) {
        selfCareUrlSuspend(appFlavor) as DataResource<SelfCareResponse, ResourceError>
    }

    override suspend fun getCountries(appFlavor: AppFlavor): DataResource<List<Country>, ResourceError> = withContext(dispatchers.io) {
        GetCountriesCoroutine(this@UserRepositoryImpl, appFlavor) as DataResource<List<Country>, ResourceError>
    }

    /**
     * A successful login is stored with its credentials before it is returned.
     */
    override suspend fun login(
        login: String?,
        password: String?,
        partnerId: Int?,
        type: String?
    ): DataResource<AuthResponse, ResourceError> = withContext(dispatchers.io) {
        when (val response = networkDataSource.login(login ?: "", password ?: "", partnerId, type)) {
            is NetworkResponse.Success -> {
                // If saveAuthResponse throws, the exception leaves the withContext block and no
                // Success is returned to the caller.
                localDataSource.saveAuthResponse(login ?: "", password ?: "", response.body)
                DataResource.Success(response.body)
            }
            is NetworkResponse.ApiError -> DataResource.Error(
                ResourceError(response.body.error?.message, response.body.error?.serverErrorCode)
            )
            is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
            is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
        }
    }

    override suspend fun newRequestOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String?,
        type: String?
    ): DataResource<BillingServiceResponse, ResourceError> = withContext(dispatchers.io) {
        // All four nullable arguments are forwarded without null substitution, so any empty-string
        // defaulting is up to the helper.
        requestOtpCoroutine(this@UserRepositoryImpl, partnerId, phoneNumber, provider, type) as DataResource<BillingServiceResponse, ResourceError>
    }

    override suspend fun newConfirmOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String?,
        otp: String?,
        password: String?,
        type: String?
    ): DataResource<BillingServiceResponse, ResourceError> = withContext(dispatchers.io) {
        // Arguments reach ConfirmOtpLambda in the order partnerId, phoneNumber, provider, otp,
        // password, type; reordering either list silently swaps same-typed strings.
        ConfirmOtpLambda(this@UserRepositoryImpl, partnerId, phoneNumber, provider, otp, password, type) as DataResource<BillingServiceResponse, ResourceError>
    }

    /**
     * platform and version are forwarded unchanged to ConfigurationFetcher.
     */
    override suspend fun getConfiguration(platform: String, version: String): DataResource<ConfigurationResponse, ResourceError> = withContext(dispatchers.io) {
        ConfigurationFetcher(this@UserRepositoryImpl, platform, version) as DataResource<ConfigurationResponse, ResourceError>
    }

    override suspend fun activateBillingPostpaid(
        billingAccountId: Int?,
        packageId: Int?
    ): DataResource<BillingServiceResponse, ResourceError> = withContext(dispatchers.io) {
        // Null billingAccountId or packageId are passed on unchanged.
        activateBillingServiceAction(this@UserRepositoryImpl, billingAccountId, packageId) as DataResource<BillingServiceResponse, ResourceError>
    }

    override suspend fun deactivatePostpaidBillingService(
        billingAccountId: Int?,
        packageId: Int?,
        serviceId: Int?,
    ): DataResource<BillingServiceResponse, ResourceError> = withContext(dispatchers.io) {
        // Unlike activateBillingPostpaid, this call receives only the three ids and no repository
        // reference.
        deactivatePostpaidServiceRequest(billingAccountId, packageId, serviceId) as DataResource<BillingServiceResponse, ResourceError>
    }

    override suspend fun activateBillingPrepaid(packageId: Int?): DataResource<BillingServiceResponse, ResourceError> = withContext(dispatchers.io) {
        ActivateBillingPrepaidLoader(this@UserRepositoryImpl, packageId) as DataResource<BillingServiceResponse, ResourceError>
    }

    override suspend fun deactivatePrepaidBillingService(packageId: Int?): DataResource<BillingServiceResponse, ResourceError> = withContext(dispatchers.io) {
        // Prepaid deactivation goes through SelfCareRepositoryCoroutine, invoked with the
        // withContext scope like getBets.
        SelfCareRepositoryCoroutine(this@UserRepositoryImpl, packageId)(this) as DataResource<BillingServiceResponse, ResourceError>
    }

    /**
     * PushTokenRegistration receives oldToken first and token second, the reverse of this method's
     * parameter order.
     */
    override suspend fun registerFcmToken(token: String, oldToken: String): DataResource<String, ResourceError> = withContext(dispatchers.io) {
        PushTokenRegistration(oldToken, token) as DataResource<String, ResourceError>
    }

    override suspend fun deleteFcmToken(token: String): DataResource<String, ResourceError> = withContext(dispatchers.io) {
        DeletePushTokenAction(this@UserRepositoryImpl, token)() as DataResource<String, ResourceError>
    }

    override suspend fun registerHuaweiToken(token: String, oldToken: String): DataResource<String, ResourceError> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteHuaweiToken(token: String): DataResource<String, ResourceError> {
        TODO("Not yet implemented")
    }

    /**
     * The three strings are passed in declared order after the repository reference; all are
     * non-null by signature.
     */
    override suspend fun requestPasswordChange(phoneNumber: String, newPassword: String, otp: String): DataResource<PasswordChangeResponse, ResourceError> = withContext(dispatchers.io) {
        passwordChangeCoroutine(this@UserRepositoryImpl, phoneNumber, newPassword, otp) as DataResource<PasswordChangeResponse, ResourceError>
    }

    /**
     * Invoked with the coroutine scope, in the same way as getBets and
     * deactivatePrepaidBillingService.
     */
    override suspend fun requestOTPForPasswordChange(phoneNumber: String): DataResource<RequestOTPResponse, ResourceError> = withContext(dispatchers.io) {
        PasswordOtpRequest(this@UserRepositoryImpl, phoneNumber)(this) as DataResource<RequestOTPResponse, ResourceError>
    }

    /**
     * The error side is SignUpResponse rather than ResourceError, so callers read failure details
     * from a sign-up body; the helper takes phoneNumber before appFlavor.
     */
    override suspend fun registerUser(appFlavor: AppFlavor, phoneNumber: String): DataResource<SignUpResponse, SignUpResponse> = withContext(dispatchers.io) {
        SignUpCall(this@UserRepositoryImpl, phoneNumber, appFlavor) as DataResource<SignUpResponse, SignUpResponse>
    }

    override suspend fun verifyUser(appFlavor: AppFlavor, phoneNumber: String?, verificationCode: String?): DataResource<VerifyResponse, SignUpResponse> = withContext(dispatchers.io) {
        // Null phone number or verification code are sent as empty strings.
        verifyUser(this@UserRepositoryImpl, phoneNumber ?: "", verificationCode ?: "", appFlavor) as DataResource<VerifyResponse, SignUpResponse>
    }

    override suspend fun registerUserTopChannel(phoneNumber: String, appFlavor: AppFlavor): DataResource<SignUpTopChannelResponse, ResourceError> = withContext(dispatchers.io) {
        // Non-null phoneNumber and appFlavor go straight through with no repository reference.
        requestSignUpTopChannel(phoneNumber, appFlavor) as DataResource<SignUpTopChannelResponse, ResourceError>
    }

    override suspend fun verifyUserTopChannel(phoneNumber: String?, appFlavor: AppFlavor, password: String?, verificationCode: String?): DataResource<VerifyTopChannelResponse, ResourceError> = withContext(dispatchers.io) {
        // Null phoneNumber, password or verificationCode each become an empty string before the
        // call.
        requestTopChannelVerification(phoneNumber ?: "", appFlavor, password ?: "", verificationCode ?: "") as DataResource<VerifyTopChannelResponse, ResourceError>
    }

    override suspend fun addSupportCallAcceptance(): DataResource<Boolean, ResourceError> = withContext(dispatchers.io) {
        // The result of collect() is cast to a Boolean resource; no other transformation happens
        // here.
        SupportCallAcceptanceCoroutine(this@UserRepositoryImpl).collect() as DataResource<Boolean, ResourceError>
    }
}
