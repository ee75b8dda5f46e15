/*
 * Fetches the countries for a flavor and returns them parsed as a success, or an unknown error
 * when the response is unsuccessful.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun GetCountriesCoroutine(
    networkDataSource: UserRepositoryImpl,
    flavor: AppFlavor) = networkDataSource.networkDataSource.getCountries(flavor).let {

    if(it.isSuccessful)
        // The body is passed to the parser unchecked.
        DataResource.Success(
            networkDataSource.localDataSource.parseCountryJson(it.body()))
    else DataResource.UnknownError(Throwable("no countries"))

}
