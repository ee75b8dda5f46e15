package unnamed

import com.zenvelio.iptv.data.viewmodels.user.GetMobAdvertsViewModel

/**
 * Fetches adverts from the view model's repository and posts the result to mutableResult.
 */
suspend fun GetAdvertsLambda(parentScope: GetMobAdvertsViewModel) {
    parentScope.mutableResult.postValue(parentScope.repository.getAdverts())
}
