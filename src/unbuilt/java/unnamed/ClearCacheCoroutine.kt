/*
 * Clears the database with the loading flag set around the call, then posts the result.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.CleanupViewModel

suspend fun clearCache(viewModel: CleanupViewModel) {
    LoadingIndicator.setLoading(true, viewModel.mutableData)
    val resp = viewModel.repository.clearDb()
    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(resp)
}
