/*
 * Clears the database through the view model's repository, setting loading on before and off
 * after, then posts the result.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.CleanupViewModel

public suspend fun clearDatabaseSuspend(viewModel: CleanupViewModel) {
    LoadingIndicator.setLoading(true, viewModel.data)
    val result = viewModel.repository.clearDb()
    LoadingIndicator.setLoading(false, viewModel.data)
    viewModel.data.postValue(result)
}
