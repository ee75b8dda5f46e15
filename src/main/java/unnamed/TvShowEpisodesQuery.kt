/*
 * A callable query that reads the episodes of one season from the repository's local data source,
 * keyed by seasonId and seasonNumber.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepositoryImpl

class TvShowEpisodesQuery(
    private val repository: VodRepositoryImpl,
    private val seasonId: Int,
    private val seasonNumber: Int,
    ) {
    suspend operator fun invoke() = repository.localDataSource.getTvShowEpisodesBy(seasonId, seasonNumber)
}
