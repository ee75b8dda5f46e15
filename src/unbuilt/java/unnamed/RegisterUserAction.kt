/*
 * Registers a user under the flavor and name, posting the repository's result to mutableData.
 */
package unnamed

import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.viewmodels.user.SignUpViewModel

suspend fun SignUpViewModel.registerNewUser(flavor: AppFlavor, name: String){
        mutableData.postValue(
                repository.registerUser(flavor, name)
        )
    }
