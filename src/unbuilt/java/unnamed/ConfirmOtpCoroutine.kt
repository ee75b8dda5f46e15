package unnamed

import com.zenvelio.iptv.data.viewmodels.user.ConfirmOTPViewModel

/**
 * Confirms the OTP through the repository and posts the result, toggling the loading state around the call.
 * An id of -1 is sent as null.
 */
class ConfirmOtpCoroutine(
    private val viewModel: ConfirmOTPViewModel,
    private val optionalId: Int?,
    private val phoneNumber: String?,
    private val otpValue: String?,
    private val countryCode: String?,
    private val deviceId: String?,
    private val sessionKey: String?,
) {
    suspend fun run() {
        LoadingIndicator.setLoading(true, viewModel.mutableResult)
        val idArg = if (optionalId == -1) null else optionalId
        // If this call throws, the loading state is not reset and nothing is posted.
        val result =
            viewModel.repository.newConfirmOtp(idArg, phoneNumber, otpValue, countryCode, deviceId, sessionKey)
        LoadingIndicator.setLoading(false, viewModel.mutableResult)
        // postValue works off the main thread, and observers get the result on the main thread.
        viewModel.mutableResult.postValue(result)
    }
}
