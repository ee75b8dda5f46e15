/*
 * Coroutine body that activates prepaid billing for the given account through the view model's
 * repository. It then posts the result to the view model's mutable result, and postValue allows
 * this from a background thread.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.ActivateBillingPrepaidViewModel
import kotlinx.coroutines.CoroutineScope

class ActivateBillingPrepaidCoroutine(
    private val model: ActivateBillingPrepaidViewModel,
    private val accountId: Int?,
): suspend CoroutineScope.() -> Unit{
    override suspend operator fun invoke(scope: CoroutineScope)  {
        val result = model.repository.activateBillingPrepaid(accountId)
        model.mutableResult.postValue(result)
    }
}
