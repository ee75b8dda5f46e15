/*
 * Fetches account info for the flavor through the repository and posts it to mutableResult, so it
 * can run off the main thread.
 */
package unnamed

import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.viewmodels.user.AccountInfoViewModel

suspend fun AccountInfoLoader(viewModel: AccountInfoViewModel, flavor: AppFlavor) {
    val result = viewModel.repository.getInfoDataFor(flavor)
    viewModel.mutableResult.postValue(result)
}
