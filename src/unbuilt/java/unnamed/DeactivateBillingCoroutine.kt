package unnamed

import com.zenvelio.iptv.data.viewmodels.user.PostpaidDeactivateBillingServiceViewModel

/**
 * Deactivates the postpaid billing service through the repository and posts the result.
 */
class DeactivateBillingCoroutine(
    private val viewModel: PostpaidDeactivateBillingServiceViewModel,
    private val billingServiceId: Int?,
    private val serviceId: Int?,
    private val accountId: Int?,
) {
    suspend fun run() {
        // The ids are passed on as given, null included. No loading state is toggled around this
        // call.
        val result = viewModel.repository.deactivatePostpaidBillingService(billingServiceId, serviceId, accountId)
        viewModel.data.postValue(result)
    }
}
