/*
 * Loads the active billing services list from the view model's repository and posts it to
 * mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.ActiveBillingServicesViewModel

suspend fun ActiveBillingServicesViewModel.activeBillingServicesLoader() {
    repository.getActiveBillingServicesList().also {
        mutableResult.postValue(it)
    }
}
