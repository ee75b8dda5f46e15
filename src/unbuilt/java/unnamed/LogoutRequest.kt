/*
 * A suspending call that logs out through the view model's repository and posts the result to
 * mutableData.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.LogoutViewModel

class LogoutRequest(private val model: LogoutViewModel) {
    suspend operator fun invoke() {
        val data = model.repository.logout()
        model.mutableData.postValue(data)
    }
}
