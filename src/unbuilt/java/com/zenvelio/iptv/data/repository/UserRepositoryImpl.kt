package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.user.UserLocalDataSource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.models.home.HomeData
import com.zenvelio.iptv.data.models.home.HomeItemStream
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Repository that moves every call onto dispatchers.io. Most methods return the network result
 * unchanged. getHomeData, the register and verify calls, and getInfoDataFor also turn a server
 * reply with Status.ERROR into DataResource.Error.
 */
class UserRepositoryImpl(
    private val dispatchers: AppDispatchers,
    private val userNetworkDataSource: UserNetworkDataSource,
    private val localDataSource: UserLocalDataSource
) : UserRepository {
    /**
     * Builds the home screen from four stream lists plus retention info. It returns Success if at
     * least one list has an item. Otherwise it returns Error, and ResourceError.data still carries
     * whatever HomeData could be built, so the caller can show retention.
     */
    override suspend fun getHomeData(appFlavor: AppFlavor): DataResource<HomeData, ResourceError> = withContext(dispatchers.io) {

        try {
            // All four requests are started with async before anything is awaited, so they run at
            // the same time. The total wait is set by the slowest request, not by the sum of all
            // four.
            val streams1DeferredResult = async {
            when(val response = userNetworkDataSource.streams(ContentType.LIVE, FilterType.FAVORITES, 3)) {
                is DataResource.Success -> {
                    // A reply that arrives but has Status.ERROR becomes an Error holding the
                    // server's errorMsg. The empty check below looks for that message.
                    when (response.data.status) {
                        Status.ERROR -> {
                            DataResource.Error(ResourceError(message = response.data.errorMsg))
                        }

                        Status.OK -> {
                            // An empty list is reported as Error rather than as an empty Success.
                            // Either way it counts as empty in the loop below.
                            if (response.data.streams.isEmpty()) {
                                DataResource.Error(ResourceError())
                            } else {
                                // Reversing before distinctBy keeps the last item for each index
                                // in the server list. For example, items A, B, C with indices 1,
                                // 2, 1 give C, B. asReversed is a view, so no copy is made.
                                val itemStreams = response.data.streams.asReversed()
                                    .distinctBy { it.index }.map {
                                    HomeItemStream(
                                        id = it.id,
                                        name = it.name,
                                        logo = it.logo ?: "",
                                        order = it.order.toString(),
                                        type = it.type,
                                        progress = it.progress
                                    )
                                }
                                DataResource.Success<List<HomeItemStream>, ResourceError>(itemStreams)
                            }
                        }
                    }
                }

                is DataResource.Error -> {
                    DataResource.Error<List<HomeItemStream>, ResourceError>(response.error)
                }
            }
        }
            // Same mapping as the first request, here for LIVE content with FilterType.RECENTS.
            // The result becomes streams2.
            val streams2DeferredResult = async {
                when(val response = userNetworkDataSource.streams(ContentType.LIVE, FilterType.RECENTS, 3)) {
                    is DataResource.Success -> {
                        when (response.data.status) {
                            Status.ERROR -> {
                                DataResource.Error(ResourceError(message = response.data.errorMsg))
                            }

                            Status.OK -> {
                                if (response.data.streams.isEmpty()) {
                                    DataResource.Error(ResourceError())
                                } else {
                                    val itemStreams = response.data.streams.asReversed()
                                        .distinctBy { it.index }.map {
                                            HomeItemStream(
                                                id = it.id,
                                                name = it.name,
                                                logo = it.logo ?: "",
                                                order = it.order.toString(),
                                                type = it.type,
                                                progress = it.progress
                                            )
                                        }
                                    DataResource.Success<List<HomeItemStream>, ResourceError>(itemStreams)
                                }
                            }
                        }
                    }

                    is DataResource.Error -> {
                        DataResource.Error<List<HomeItemStream>, ResourceError>(response.error)
                    }
                }
            }
            // Same mapping, for OD content with FilterType.FAVORITES. The result becomes streams3.
            val streams3DeferredResult = async {
                when(val response = userNetworkDataSource.streams(ContentType.OD, FilterType.FAVORITES, 3)) {
                    is DataResource.Success -> {
                        when (response.data.status) {
                            Status.ERROR -> {
                                DataResource.Error(ResourceError(message = response.data.errorMsg))
                            }

                            Status.OK -> {
                                if (response.data.streams.isEmpty()) {
                                    DataResource.Error(ResourceError())
                                } else {
                                    val itemStreams = response.data.streams.asReversed()
                                        .distinctBy { it.index }.map {
                                            HomeItemStream(
                                                id = it.id,
                                                name = it.name,
                                                logo = it.logo ?: "",
                                                order = it.order.toString(),
                                                type = it.type,
                                                progress = it.progress
                                            )
                                        }
                                    DataResource.Success<List<HomeItemStream>, ResourceError>(itemStreams)
                                }
                            }
                        }
                    }

                    is DataResource.Error -> {
                        DataResource.Error<List<HomeItemStream>, ResourceError>(response.error)
                    }
                }
            }
            // Same mapping, for OD content with FilterType.RECENTS. The result becomes streams4.
            val streams4DeferredResult = async {
                when(val response = userNetworkDataSource.streams(ContentType.OD, FilterType.RECENTS, 3)) {
                    is DataResource.Success -> {
                        when (response.data.status) {
                            Status.ERROR -> {
                                DataResource.Error(ResourceError(message = response.data.errorMsg))
                            }

                            Status.OK -> {
                                if (response.data.streams.isEmpty()) {
                                    DataResource.Error(ResourceError())
                                } else {
                                    val itemStreams = response.data.streams.asReversed()
                                        .distinctBy { it.index }.map {
                                            HomeItemStream(
                                                id = it.id,
                                                name = it.name,
                                                logo = it.logo ?: "",
                                                order = it.order.toString(),
                                                type = it.type,
                                                progress = it.progress
                                            )
                                        }
                                    DataResource.Success<List<HomeItemStream>, ResourceError>(itemStreams)
                                }
                            }
                        }
                    }

                    is DataResource.Error -> {
                        DataResource.Error<List<HomeItemStream>, ResourceError>(response.error)
                    }
                }
            }
            // The results come back in the order the arguments are given. The empty-error lookup
            // below therefore checks streams1 to streams4 in that order.
            val streamsData = awaitAll(
                streams1DeferredResult, streams2DeferredResult, streams3DeferredResult, streams4DeferredResult
            )
            // Home data counts as empty only when no stream list returned any item
            var isEmpty = true
            for (data in streamsData) {
                isEmpty = when(data) {
                    is DataResource.Success -> {
                        data.data.isEmpty()
                    }
                    is DataResource.Error -> true
                }
                // Stopping at the first list with items keeps isEmpty false. Without the break, a
                // later empty list or Error would set it back to true.
                if (!isEmpty) break
            }
            // Retention info is only fetched outside IZITV while the user is in the retention flow
            val retentionData = if (appFlavor != AppFlavor.IZITV) {
                // If the local flag cannot be read, it is treated the same as not being in the
                // retention flow.
                when(val response = localDataSource.isInRetentionFlow()) {
                    is DataResource.Success -> {
                        when (response.data) {
                            true -> {
                                // This wait starts only after all four stream requests have
                                // finished. The 1.5 s adds directly to the home load time whenever
                                // the retention branch is taken.
                                delay(1500L)
                                when(val retentionResponse = userNetworkDataSource.retention()) {
                                    is DataResource.Success -> {
                                        when(retentionResponse.data.status) {
                                            Status.ERROR -> {
                                                // An ERROR status, a failed request, a false flag,
                                                // and the IZITV flavor all give a default
                                                // HomeRetention. Retention is therefore never
                                                // missing from HomeData.
                                                HomeRetention()
                                            }
                                            Status.OK -> {
                                                val item = retentionResponse.data
                                                // A null imageData is stored as an empty string. The
                                                // other fields are copied as they are.
                                                HomeRetention(
                                                    cvi = item.cvi,
                                                    tvi = item.tvi,
                                                    category = item.category,
                                                    imageData = item.imageData ?: "",
                                                    archiveCurrentChannel = item.archiveCurrentChannel,
                                                    archiveFullPlaylist = item.archiveFullPlaylist
                                                )
                                            }
                                        }
                                    }
                                    is DataResource.Error -> {
                                        HomeRetention()
                                    }
                                }
                            }
                            false -> {
                                HomeRetention()
                            }
                        }
                    }
                    is DataResource.Error -> {
                        HomeRetention()
                    }
                }
            } else {
                HomeRetention()
            }

            // These deferreds have already finished, so await returns the stored result without
            // sending another request. An Error becomes an empty list, so HomeData always receives
            // lists.
            val streams1 = when(val stream1 = streams1DeferredResult.await()) {
                is DataResource.Success -> {
                    stream1.data
                }
                is DataResource.Error -> {
                   emptyList()
                }
            }.sortedBy { it.order }

            val streams2 = when(val stream2 = streams2DeferredResult.await()) {
                is DataResource.Success -> {
                    stream2.data
                }
                is DataResource.Error -> {
                    emptyList()
                }
            }.sortedBy { it.order }

            val streams3 = when(val stream3 = streams3DeferredResult.await()) {
                is DataResource.Success -> {
                    stream3.data
                }
                is DataResource.Error -> {
                    emptyList()
                }
            }.sortedBy { it.order }
            val streams4 = when(val stream4 = streams4DeferredResult.await()) {
                is DataResource.Success -> {
                    stream4.data
                }
                is DataResource.Error -> {
                    emptyList()
                }
            }.sortedBy { it.order }

            // isEmpty here means every list came back empty or as an Error. Because of that, the
            // stream lists added below are all empty.
            if (isEmpty) {
                // The first Error with a non-empty message is chosen, checking streams1 to
                // streams4 in order. Its code and message are what the caller sees.
                val filteredErrorResponse = streamsData.firstOrNull {
                   it is DataResource.Error && it.error.message.isNotEmpty()
                } as? DataResource.Error
                if (filteredErrorResponse != null) {
                    return@withContext DataResource.Error(
                        ResourceError(
                            code = filteredErrorResponse.error.code,
                            message = filteredErrorResponse.error.message,
                            data = HomeData(streams1=streams1, streams2=streams2, streams3=streams3, streams4=streams4, retention = retentionData)
                        )
                    )
                }
                // No request gave a message to show, so the Error carries only the retention data.
                return@withContext DataResource.Error(
                    ResourceError(data = HomeData(retention = retentionData))
                )
            }
            return@withContext DataResource.Success(
                HomeData(
                    streams1 = streams1,
                    streams2 = streams2,
                    streams3 = streams3,
                    streams4 = streams4,
                    retention = retentionData
                )
            )
    } catch (e: CancellationException) {
    DataResource.Error(ResourceError(message = e.message.orEmpty()))
        } catch (e: Exception) {
            // Any other exception becomes an Error. A null exception message becomes an empty
            // string.
            DataResource.Error(ResourceError(message = e.message.orEmpty()))
        }
    }

    /**
     * Pass-through, like most methods below. The data source result is returned unchanged, only
     * run on the IO dispatcher.
     */
    override suspend fun getAdverts(): DataResource<MobAdvertsResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getAdverts()
        }
    }

    override suspend fun registerUserTopChannel(
        phoneNumber: String,
        appFlavor: AppFlavor
    ): DataResource<SignUpTopChannelResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.registerUserTopChannel(phoneNumber, appFlavor)
        }
    }

    override suspend fun verifyUserTopChannel(
        phoneNumber: String?,
        appFlavor: AppFlavor,
        password: String?,
        verificationCode: String?
    ): DataResource<VerifyTopChannelResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.verifyUserTopChannel(phoneNumber, appFlavor, password, verificationCode)
        }
    }

    /**
     * The error type here is SignUpResponse. On Status.ERROR, the whole response is returned as
     * the error, so callers can read the server fields from it.
     */
    override suspend fun registerUser(appFlavor: AppFlavor, phoneNumber: String): DataResource<SignUpResponse, SignUpResponse> {
        return withContext(dispatchers.io) {
            when(val signUp = userNetworkDataSource.registerUser(appFlavor, phoneNumber)) {
                is DataResource.Success -> {
                    if (signUp.data.status == Status.ERROR) {
                        DataResource.Error(signUp.data)
                    } else {
                        DataResource.Success(signUp.data)
                    }
                }
                is DataResource.Error -> {
                    // The network error already has the SignUpResponse type, so it is passed on as
                    // it is.
                    DataResource.Error(signUp.error)
                }
            }
        }
    }

    override suspend fun verifyUser(
        appFlavor: AppFlavor,
        phoneNumber: String?,
        verificationCode: String?
    ): DataResource<VerifyResponse, SignUpResponse> {
        return withContext(dispatchers.io) {
            // The data source takes phoneNumber, verificationCode, then appFlavor, which is not
            // the order this method receives them in. The whole VerifyResponse with Status.ERROR
            // becomes the error value.
            when(val verify = userNetworkDataSource.verifyUser(phoneNumber, verificationCode, appFlavor)) {
                is DataResource.Success -> {
                    if (verify.data.status == Status.ERROR) {
                        DataResource.Error(error = verify.data)
                    } else {
                        DataResource.Success(data = verify.data)
                    }
                }
                is DataResource.Error -> {
                    DataResource.Error(error = verify.error)
                }
            }
        }
    }

    override suspend fun requestOTPForPasswordChange(phoneNumber: String): DataResource<RequestOTPResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.requestOTPForPasswordChange(phoneNumber)
        }
    }

    override suspend fun requestPasswordChange(
        phoneNumber: String,
        newPassword: String,
        otp: String
    ): DataResource<PasswordChangeResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.requestPasswordChange(phoneNumber, newPassword, otp)
        }
    }

    override suspend fun newConfirmOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String?,
        otp: String?,
        password: String?,
        type: String?
    ): DataResource<BillingServiceResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.newConfirmOtp(partnerId, phoneNumber, provider, otp, password, type)
        }
    }

    override suspend fun newRequestOtp(
        partnerId: Int?,
        phoneNumber: String?,
        provider: String?,
        type: String?
    ): DataResource<BillingServiceResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.newRequestOtp(partnerId, phoneNumber, provider, type)
        }
    }

    override suspend fun getCountries(appFlavor: AppFlavor): DataResource<List<Country>, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getCountries(appFlavor)
        }
    }

    override suspend fun getInfoDataFor(appFlavor: AppFlavor): DataResource<AccountInfoResponse, ResourceError> {
        return withContext(dispatchers.io) {
            when(val info = userNetworkDataSource.getAccountInfo(appFlavor)) {
                is DataResource.Success -> {
                    if (info.data.status == Status.ERROR) {
                        // The server's errorCode and errorMsg are copied into the ResourceError.
                        // Otherwise a Status.ERROR reply would reach the caller as Success.
                        DataResource.Error(ResourceError(code = info.data.errorCode, message = info.data.errorMsg))
                    } else {
                        DataResource.Success(info.data)
                    }
                }
                is DataResource.Error -> {
                    DataResource.Error(info.error)
                }
            }
        }
    }

    override suspend fun logout(): DataResource<Boolean, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.logout()
        }
    }

    override suspend fun login(
        login: String?,
        password: String?,
        partnerId: Int?,
        type: String?
    ): DataResource<AuthResponse, ResourceError> {
        return withContext(dispatchers.io) {
            // Named arguments pass the login parameter on as username.
            userNetworkDataSource.login(
                partnerId = partnerId, username = login, password = password, type = type
            )
        }
    }

    override suspend fun getActiveBillingAccount(): DataResource<List<ActiveBillingResponseItem>, ResourceError>  {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getActiveBillingAccount()
        }
    }

    override suspend fun getSelfCareUrl(appFlavor: AppFlavor): DataResource<SelfCareResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getSelfCareUrl(appFlavor)
        }
    }

    override suspend fun getSubscriptionPackagesList(): DataResource<List<PaymentPackagesResponseItem>, ResourceError>  {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getSubscriptionPackagesList()
        }
    }

    override suspend fun getActiveBillingServicesList(): DataResource<List<ServicesListResponseItem>, ResourceError> {
        return withContext(dispatchers.io) {
           userNetworkDataSource.getActiveBillingServicesList()
        }
    }

    override suspend fun activateBillingPostpaid(
        billingAccountId: Int?,
        packageId: Int?
    ): DataResource<BillingServiceResponse, ResourceError> {
        return withContext(dispatchers.io) {
           userNetworkDataSource.activateBillingPostpaid(billingAccountId, packageId)
        }
    }

        override suspend fun deactivatePostpaidBillingService(
        billingAccountId: Int?,
        packageId: Int?,
        serviceId: Int?
        ): DataResource<BillingServiceResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.deactivatePostpaidBillingService(billingAccountId, packageId, serviceId)
        }
    }

    override suspend fun activateBillingPrepaid(packageId: Int?): DataResource<BillingServiceResponse, ResourceError> {
        return withContext(dispatchers.io) {
           userNetworkDataSource.activateBillingPrepaid(packageId)
        }
    }

    override suspend fun deactivatePrepaidBillingService(packageId: Int?): DataResource<BillingServiceResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.deactivatePrepaidBillingService(packageId)
        }
    }

    override suspend fun activatePromoCode(promoCode: String): DataResource<ErrorResponse, ResourceError> {
        return withContext(dispatchers.io) {
           userNetworkDataSource.activatePromoCode(promoCode)
        }
    }

    override suspend fun registerFcmToken(token: String, oldToken: String): DataResource<String, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.registerFcmToken(token, oldToken)
        }
    }

    override suspend fun deleteFcmToken(token: String): DataResource<String, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.deleteFcmToken(token)
        }
    }

    override suspend fun addSupportCallAcceptance(): DataResource<Boolean, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.addSupportCallAcceptance()
        }
    }

    override suspend fun getFullScreenAds(testString: String?): DataResource<List<FullScreenAdResponse>, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getFullScreenAds(testString)
        }
    }

    override suspend fun getConfiguration(platform: String, version: String): DataResource<ConfigurationResponse, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getConfiguration(platform, version)
        }
    }

    override suspend fun getBets(channelId: Int?, epgId: Long?): DataResource<Match, ResourceError> {
        return withContext(dispatchers.io) {
            userNetworkDataSource.getBets(channelId, epgId)
        }
    }

    override suspend fun registerHuaweiToken(token: String, oldToken: String): DataResource<String, ResourceError> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteHuaweiToken(token: String): DataResource<String, ResourceError> {
        TODO("Not yet implemented")
    }
}
