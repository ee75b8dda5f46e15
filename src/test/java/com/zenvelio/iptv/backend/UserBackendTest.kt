/*
 * Covers the account endpoints against the in-process backend: login and logout, package listing
 * and the refused activations, password change by one-time code, and push tokens. Most calls go
 * through UserNetworkDataSource and the password flow goes through UserRepository. Tests read
 * server.state to see what the backend stored, such as the issued code or registered tokens.
 */
package com.zenvelio.iptv.backend

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.PushTokenRequest
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.remote.responses.SubscriptionStatus
import com.zenvelio.iptv.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserBackendTest : BackendTest() {

    @Test
    fun loginGivesASessionForTheAccountAndAWrongPasswordIsRefused() = runBlocking {
        // This calls users.login directly, because the login helper casts the reply to Success and
        // would throw on a refusal.
        val wrong = users.login("demo", "nope", -1, null) as NetworkResponse.ApiError
        assertEquals(401, wrong.code)
        assertEquals(ErrorCode.INCORRECT_LOGIN, wrong.body.error?.serverErrorCode)

        val auth = login()
        assertEquals("demo", auth.account?.login)
        // Login succeeds for demo but carries the PACKAGE_EXPIRED message code, because its
        // package has already expired.
        assertEquals(ErrorCode.PACKAGE_EXPIRED.toValue(), auth.error?.messageCode)
        // packageExpire is in seconds, so it is multiplied by 1000 before it is compared with the
        // clock's milliseconds.
        assertTrue(auth.account!!.packageExpire!! * 1000 <= System.currentTimeMillis())
        val info = (users.getInfoData(AppFlavor.ARENA) as NetworkResponse.Success).body
        assertEquals("demo", info.accountInfo.login)

        assertTrue(users.logout() is NetworkResponse.Success)
        // After logout, the same session is refused with SESSION_EXPIRED, so the session has ended
        // on the server.
        val expired = users.getInfoData(AppFlavor.ARENA) as NetworkResponse.ApiError
        assertEquals(ErrorCode.SESSION_EXPIRED, expired.body.error?.serverErrorCode)
    }

    @Test
    fun billingAndPromoCodesAreRefusedAndPackagesStayInactive() = runBlocking {
        login("marko", "marko5678")
        val packages = (users.getSubscriptionPackagesList() as NetworkResponse.Success).body
        assertEquals(3, packages.size)
        assertTrue(packages.all { it.status == SubscriptionStatus.INACTIVE })

        // These activation calls succeed at the HTTP level but report the refusal in the body.
        // Afterwards the account's paid flag is still false.
        val prepaid = (users.activateBillingPrepaid(2) as NetworkResponse.Success).body
        assertFalse(prepaid.success!!)
        val postpaid = (users.activateBillingService(7002, 2) as NetworkResponse.Success).body
        assertEquals(37, postpaid.messageCode)
        val promo = (users.activatePromoCode("FREE") as NetworkResponse.Success).body
        assertEquals(ErrorCode.PROMO_CODE_DENIED, promo.error?.serverErrorCode)
        assertFalse(server.state.accounts["marko"]!!.paid)
    }

    @Test
    fun aPasswordIsChangedWithTheCodeSentForItAndEachOutcomeIsOneTheScreensRead() = runBlocking {
        val repository = koin.get<UserRepository>()
        // These local helpers return the response string that the screens read, and each expected
        // value names one outcome.
        suspend fun request(login: String) = ((repository.requestOTPForPasswordChange(login) as DataResource.Success).body).response
        suspend fun change(login: String, otp: String) =
            ((repository.requestPasswordChange(login, "fresh4321", otp) as DataResource.Success).body).response
        assertEquals("REQUEST_PASSWORD_CHANGE_USER_DOES_NOT_EXIST", request("nobody"))
        assertEquals("REQUEST_PASSWORD_CHANGE_FAILED", request("jelena"))
        // The phone number resolves to the demo account, so the code it requests is stored under
        // "demo".
        assertEquals("REQUEST_PASSWORD_CHANGE_SUCCESS", request("381601112233"))
        val code = server.state.passwordCodes["demo"]!!
        // The code chosen is always different from the issued one: "1111" if the code is "0000",
        // and "0000" otherwise.
        assertEquals("CHANGE_PASSWORD_FAILED_INVALID_OTP", change("demo", if (code == "0000") "1111" else "0000"))
        assertEquals("CHANGE_PASSWORD_UNSUCCESS_INVALID_USER_ID", change("nobody", code))
        assertEquals("CHANGE_PASSWORD_SUCCESS", change("381601112233", code))
        // Logging in with the new password shows that the change was saved.
        assertEquals("demo", login("demo", "fresh4321").account?.login)
    }

    @Test
    fun pushTokensAreRegisteredAndDeleted() = runBlocking {
        // Registering gives 201 and deleting gives 204. A second delete of the same token gives
        // 404 because it is already gone.
        assertEquals(201, users.registerPushToken(PushTokenRequest("token-1", "android")).code())
        assertTrue("token-1" in server.state.pushTokens)
        assertEquals(204, users.deletePushToken(PushTokenRequest("token-1")).code())
        assertEquals(404, users.deletePushToken(PushTokenRequest("token-1")).code())
    }
}
