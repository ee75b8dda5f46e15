/*
 * Fetches the subscription package list and posts it to the view model's LiveData, so observers
 * receive it on the main thread.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.SubscriptionPackagesViewModel

suspend fun loadSubscriptionPackages(viewModel: SubscriptionPackagesViewModel){
	viewModel.mutableData.postValue(viewModel.repository.getSubscriptionPackagesList())
}
