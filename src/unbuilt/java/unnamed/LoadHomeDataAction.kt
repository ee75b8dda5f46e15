/*
 * Fetches home data for the flavor and posts the result to mutableData.
 */
package unnamed

import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.viewmodels.user.HomeTvViewModel

suspend fun HomeTvViewModel.loadHomeData(flavor: AppFlavor) {
        mutableData.postValue(repository.getHomeData(flavor))
    }
