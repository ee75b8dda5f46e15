/*
 * Loads the event highlights for one source, within the given offset and limit, and posts them to
 * the view model's data, switching the loading indicator on before the repository call and off
 * after it.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsListViewModel

internal class LoadHighlightsTask(
    private val model: HighlightsListViewModel,
    private val sourceId: Int,
    private val offset: Int,
    private val limit: Int
) {
    suspend fun load() {
        LoadingIndicator.setLoading(true, model.mutableData)
        val result = model.repository.getEventHighlights(sourceId, offset, limit)
        LoadingIndicator.setLoading(false, model.mutableData)
        model.mutableData.postValue(result)
    }
}
