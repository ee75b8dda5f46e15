/*
 * Loads the active billing account from the view model's repository and posts the result to its
 * mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.ActiveBillingAccountViewModel
import kotlinx.coroutines.CoroutineScope

class ActiveBillingAccountLoader(private val viewModel: ActiveBillingAccountViewModel)
{
	suspend operator fun invoke(coroutineScope: CoroutineScope)
	{
		viewModel.mutableResult.postValue(viewModel.repository.getActiveBillingAccount())

	}
}
