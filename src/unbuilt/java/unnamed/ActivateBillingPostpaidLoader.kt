/*
 * Activates postpaid billing for the violations and package ids, either of which may be null, and
 * posts the repository's result to mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.ActivateBillingPostpaidViewModel

suspend fun ActivateBillingPostpaidLoader(
    viewModel: ActivateBillingPostpaidViewModel,
    violationsId: Int?,
    packageId: Int?
) {
    val result = viewModel.repository.activateBillingPostpaid(
        violationsId, packageId
    )
    viewModel.mutableResult.postValue(result)
}
