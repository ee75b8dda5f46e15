/*
 * Turns loading on for the repository's password change OTP call, then off, and then posts the
 * call's result.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.OTPViewModel

suspend fun OTPViewModel.requestPasswordChangeOtp(
    identifier: String,
) {
    LoadingIndicator.setLoading(true,mutableData)

    val data = repository.requestOTPForPasswordChange(
        identifier
    )

    LoadingIndicator.setLoading(false,mutableData)
    mutableData.postValue(data)
}
