/*
 * Builds one HomeData from two network calls made in sequence through the repository's
 * networkDataSource. The info data for the given flavor supplies advertisements, which become
 * promo items. The EPG promo data is parsed from JSON into streams and split into shows and
 * movies. A call that does not succeed leaves its lists as the new HomeData created them, and the
 * result is returned as Success either way.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.models.home.HomeData
import com.zenvelio.iptv.data.models.home.HomeItemPromo
import com.zenvelio.iptv.data.models.home.HomeType
import com.zenvelio.iptv.data.remote.RestClientUtil
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl
import org.json.JSONArray

class HomeDataFetcher(
    private val repository: UserRepositoryImpl,
    private val flavor: AppFlavor
) {
    /**
     * Each call starts from a fresh HomeData, so the clear() calls only empty whatever the
     * constructor put in the lists.
     */
    suspend fun fetch(): DataResource<HomeData, ResourceError> {
        val result = HomeData()

        val dataSource = repository.networkDataSource

        // fetch actual promo
        when (val response = dataSource.getInfoData(flavor)) {
            is NetworkResponse.Success -> {
                (result.promoList as MutableList).clear()

                // When advertisements is null, parsed is an empty list and promoList stays empty
                // after the clear.
                val advertisements = response.body.accountInfo.advertisements
                val parsed = advertisements?.map {
                    val item = HomeItemPromo()

                    item.id = it.advertId
                    item.title = it.name
                    item.location = it.address
                    item.phone = it.phone
                    item.bigImage = it.imageBig
                    item.smallImage = it.imageSmall
                    item.desc = it.desc
                    // Only the first commercial link becomes the stream. A null or empty link list
                    // gives an empty string.
                    item.stream = it.commercialLinksList?.firstOrNull() ?: ""

                    item
                } ?: emptyList()

                (result.promoList as MutableList).addAll(parsed)
            }
            is NetworkResponse.NetworkError -> {}
            is NetworkResponse.UnknownError -> {}
            is NetworkResponse.ApiError -> {}
            else -> {}
        }

        when (val response = dataSource.getEpgPromoData()) {
            is NetworkResponse.Success -> {
                (result.streamMovieList as MutableList).clear()
                (result.streamShowList as MutableList).clear()

                // Any exception from reading the body or building the JSONArray yields null. That
                // leaves both stream lists empty instead of failing the fetch.
                val streams = try {
                    RestClientUtil.parseStreamEpg(JSONArray(response.body.string()))
                } catch (ignored: Exception) {
                    null
                }

                (result.streamShowList as MutableList).addAll(
                    streams
                        ?.filter { it.type === HomeType.SHOW }
                        ?.sortedBy { it.title }
                        ?: emptyList()
                )
                (result.streamMovieList as MutableList).addAll(
                    streams
                        ?.filter { it.type === HomeType.MOVIE }
                        ?.sortedBy { it.title }
                        ?: emptyList()
                )
            }

            is NetworkResponse.NetworkError -> {}
            is NetworkResponse.UnknownError -> {}
            is NetworkResponse.ApiError -> {}
            else -> {}
        }

        // The result is always Success: network, API and unknown errors from either call fall into
        // empty branches.
        return DataResource.Success(result)
    }
}
