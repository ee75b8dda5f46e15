package unnamed

import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource

class PushServiceProviderLambda(val source: UserNetworkDataSource) : () -> Any?
{

    override fun invoke(): Any? {
        // Calls createPushService on every invocation, using the source's own constants.
        return source.client.createPushService(source.passableConstants)
    }
}
