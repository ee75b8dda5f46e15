/*
 * Returns a show's episodes from the repository's local data source, passing seasonNumber through
 * unchanged, as an untyped result.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepositoryImpl

suspend fun fetchEpisodes(
    repository: VodRepositoryImpl,
    showId: Int,
    seasonNumber: Int?
): Any? {
    val data = repository.localDataSource.getAllEpisodesForShow(showId, seasonNumber)
    return data
}
