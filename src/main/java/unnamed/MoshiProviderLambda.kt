/*
 * Provides a Moshi instance, built anew on each call, with the EPG date and error-response
 * adapters registered.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.EpgDateAdapter
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.squareup.moshi.Moshi

public object MoshiProviderLambda : Function0<Moshi>
{
    public override fun invoke(): Moshi
    {
        return Moshi.Builder().add(EpgDateAdapter()).add(ErrorResponse.Adapter()).build()
    }
}
