/*
 * Builds a new Moshi instance on each call, registering the EPG date adapter and the error
 * response adapter.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.EpgDateAdapter
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.squareup.moshi.Moshi

val MoshiProvider: () -> Moshi =
    {
        Moshi.Builder()
            .add(EpgDateAdapter())
            .add(ErrorResponse.Adapter())
            .build()
    }
