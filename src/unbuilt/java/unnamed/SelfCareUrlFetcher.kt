/*
 * Gets the self-care URL for a flavor from the view model's repository and posts it to mutableData
 * with postValue, which may be called from a background thread.
 */
package unnamed

import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.viewmodels.user.SelfCareUrlViewModel

suspend fun fetchSelfCareUrl(viewModel: SelfCareUrlViewModel, flavor: AppFlavor) {
    val result = viewModel.repository.getSelfCareUrl(flavor)
    viewModel.mutableData.postValue(result)
}
