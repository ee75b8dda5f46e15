/*
 * Asks the view model's repository to verify the user with the flavor, id and token, then posts
 * the result to the view model.
 */
package unnamed

import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.viewmodels.user.VerifySignUpViewModel

class VerifySignUpTask(private val viewModel: VerifySignUpViewModel,
                           private val flavor: AppFlavor,
                           private val userId: String,
                           private val token: String) {

    suspend fun execute() {
        val result = viewModel.repository.verifyUser(flavor, userId, token)
        // postValue can be called off the main thread and delivers the value on it later.
        viewModel.mutableResult.postValue(result)
    }
}
