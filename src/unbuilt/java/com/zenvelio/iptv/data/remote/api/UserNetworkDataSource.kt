package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.models.Platform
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

/**
 * The UserNetworkDataSource class is responsible for handling network requests related to user operations.
 * It uses the UserAPIService to make network requests and the Prefs to read session data.
 *
 * @property client The API client used to make network requests.
 * @property prefs The preferences used to read session data.
 */
class UserNetworkDataSource(
    val client: UserAPIClient,
    val prefs: Prefs,
    passableConstants: PassableConstants
) {
    private val userService: UserAPIService = client.create(passableConstants)
    private val ourService: UserAPIService = client.createOur(passableConstants)

    /**
     * Returns the session ID (sid) from the preferences.
     */
    private fun getSid() = prefs.sid

    /**
     * Returns the session name (sid_name) from the preferences.
     */
    private fun getSidName() = prefs.sidName

    /**
     * Fetches the link for the user's profile.
     *
     * @param app The app flavor sent with the request.
     * @return A NetworkResponse containing the SelfCareResponse on success, or an ErrorResponse on failure.
     */
    suspend fun getUrlForSelfCare(app: AppFlavor): NetworkResponse<SelfCareResponse, ErrorResponse> {
        return ourService.getLinkForUserProfile(getSid(), getSidName(), app.value)
    }

    /**
     * Logs the user out.
     * @param platform an enum that represents the platform the user is logged in on.
     * @return A NetworkResponse containing a ResponseBody on success, or an ErrorResponse on failure.
     */
    suspend fun logout(platform: Platform): NetworkResponse<out ResponseBody, ErrorResponse> {
        return ourService.logout(getSidName(), getSid(), platform.value)
    }

    /**
     * Logs the user in.
     * @param username The username that is used to log in to the system.
     * @param password The password that is used to log in to the system.
     * @param type The type of the login.
     * @return A NetworkResponse containing an AuthResponse on success, or an ErrorResponse on failure.
     */
    suspend fun login(
        username: String,
        password: String,
        type: String,
        partnerId: Int?
    ): NetworkResponse<AuthResponse, ErrorResponse> {
        return ourService.login(username, password, type, partnerId = partnerId)
    }

    /**
     * Sends the promo code that the user has to the back-end system.
     * @param promoCode that we send to the back-end.
     * @return A NetworkResponse containing an ErrorResponse on success, or an ErrorResponse on failure.
     */
    suspend fun activatePromoCode(promoCode: String): NetworkResponse<ErrorResponse, ErrorResponse> {
        return ourService.activatePromoCode(getSid(), getSidName(), promoCode)
    }

    /**
     * Signs the user up with the provided signUpRequest.
     * @param signUpRequest The request for the api that signs up the user.
     * @return A Response containing a SignUpResponse.
     */
    suspend fun signUp(signUpRequest: SignUpRequest): Response<SignUpResponse> {
        return userService.signUpUser(signUpRequest)
    }

    /**
     * Signs the user up with the provided signUpRequest.
     * @param signUpRequest The request for the api that signs up the user.
     * @return A NetworkResponse containing a SignUpTopChannelResponse on success, or an ErrorResponse on failure.
     */
    suspend fun signUpTopChannel(signUpRequest: SignUpTopChannelRequest): NetworkResponse<SignUpTopChannelResponse, ErrorResponse> {
        return ourService.signUpUserTopChannel(signUpRequest)
    }

    /**
     * Verifies the users credentials with the provided verifyRequest.
     * @param verifyRequest The request for the api that verifies the user.
     * @return A Response containing a ResponseBody.
     */
    suspend fun verify(verifyRequest: VerifyRequest): Response<ResponseBody> {
        return userService.verifyUser(verifyRequest)
    }

    /**
     * Verifies the users credentials with the provided verifyRequest.
     * @param verifyRequest The request for the api that verifies the user.
     * @return A NetworkResponse containing a VerifyTopChannelResponse on success, or an ErrorResponse on failure.
     */
    suspend fun verifyTopChannel(verifyRequest: VerifyTopChannelRequest): NetworkResponse<VerifyTopChannelResponse, ErrorResponse> {
        return ourService.verifyUserTopChannel(verifyRequest)
    }

    /**
     * Returns the information user's support data.
     * @return A NetworkResponse containing a InfoFullResponse on success, or an ErrorResponse on failure.
     */
    suspend fun getInfoData(
        platform: Platform,
        flavor: AppFlavor
    ): NetworkResponse<InfoFullResponse, ErrorResponse> {
        return ourService.getInformationSupportData(
            InfoRequest(
                getSid(),
                getSidName(),
                platform.value,
                flavor.value
            )
        )
    }

    /**
     * Returns the countries wrapped in a response
     * @return A Response containing a ResponseBody.
     */
    suspend fun getCountries(flavor: AppFlavor): Response<ResponseBody> {
        return ourService.getCountries(
            flavor.value
        )
    }

    /**
     * Returns the mob advertisements response containing all the items to be returned on the UI
     * @return A NetworkResponse containing MobAdvertsResponse on success, or an ErrorResponse on failure.
     */
    suspend fun getMobAdverts(): NetworkResponse<MobAdvertsResponse, ErrorResponse> {
        return ourService.getMobAdverts(getSid(), getSidName())
    }

    /**
     * Adds the support call acceptance to the backend server and allows our support service to
     * contact the user if needed
     * @return A NetworkResponse containing a ResponseBody on success, or an ErrorResponse on failure.
     */
    suspend fun addSupportCallAcceptance(): NetworkResponse<out ResponseBody, ErrorResponse> {
        return ourService.userAllowedSupportContact(getSid(), getSidName())
    }

    /**
     * Sends a request to change the password of the user with the provided one-time password
     *
     * @param phoneNumber The phone number of the user that requests the password change
     * @param newPassword The new password for the user's account
     * @param otp The one-time password that confirms the password change
     * @return A NetworkResponse containing a PasswordChangeResponse on success, or an ErrorResponse on failure.
     */
    suspend fun requestPasswordChange(
        phoneNumber: String,
        newPassword: String,
        otp: String
    ): NetworkResponse<PasswordChangeResponse, ErrorResponse> {
        return ourService.requestPasswordChange(
            phoneNumber,
            newPassword,
            otp
        )
    }

    /**
     * Requests the one-time password that is needed to change the password of the user
     *
     * @param phoneNumber The phone number of the user
     */
    suspend fun requestOTPForPasswordChange(phoneNumber: String): NetworkResponse<RequestOTPResponse, ErrorResponse> {
        return ourService.requestOTP(
            phoneNumber
        )
    }
}
