/*
 * Posts the result of the repository's addSupportCallAcceptance call to the view model's
 * mutableData when the lambda is invoked.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.SupportCallAcceptanceViewModel
import kotlinx.coroutines.CoroutineScope

class SupportCallAcceptanceLambda(private val viewModel: SupportCallAcceptanceViewModel) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableData.postValue(viewModel.repository.addSupportCallAcceptance())
    }
}
