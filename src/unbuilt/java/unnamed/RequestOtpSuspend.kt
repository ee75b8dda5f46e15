/*
 * Requests an OTP through the view model's repository, setting loading on and off around the call
 * and posting the result to the same live data.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.RequestOTPViewModel

suspend fun requestOtp(instance: RequestOTPViewModel, sessionApplicationId: Int?, codeString: String, phoneNumber: String, newPassword: String) {
        LoadingIndicator.setLoading(true, instance.mutableData)
        // A value of -1 means no session id and is sent as null.
        @Suppress("NAME_SHADOWING") val sessionApplicationId = sessionApplicationId?.takeUnless {
            it == -1
        }
        val result = instance.repository.newRequestOtp(sessionApplicationId, codeString, phoneNumber, newPassword)
        LoadingIndicator.setLoading(false, instance.mutableData)
        instance.mutableData.postValue(result)
}
