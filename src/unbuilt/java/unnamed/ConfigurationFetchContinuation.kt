/*
 * Loads the named configuration for the API version and posts the result.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.ConfigurationViewModel

suspend fun ConfigurationViewModel.fetch(name: String, apiVersion: String) {
    mutableResult.postValue(repository.getConfiguration(name, apiVersion))
}
