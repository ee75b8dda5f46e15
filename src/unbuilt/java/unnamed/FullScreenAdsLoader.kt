/*
 * Fetches full-screen ads of one type and posts the result to mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.GetFullScreenAdsViewModel

suspend fun GetFullScreenAdsViewModel.FullScreenAdsLoader(adType: String) {

    mutableResult.postValue(repository.getFullScreenAds(adType))

}
