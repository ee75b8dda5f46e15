/*
 * Activates a promo code through the view model's repository and posts the result with postValue
 * to its mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel

class ActivatePromoCodeCoroutine2(
    private val viewModel: ActivatePromoCodeViewModel,
    private val code: String
) {
    suspend fun collect() {
        val response = viewModel.repository.activatePromoCode(code)
        viewModel.mutableResult.postValue(response)
    }
}
