/*
 * One two-argument function class serves several Koin definitions and small helpers, and its fixed
 * selector picks which behaviour runs. The companion holds one preset instance per selector. For
 * the definition selectors, the first argument is the Koin Scope receiver from which dependencies
 * are resolved, and the second argument is ignored.
 */
package unnamed

import android.content.Context
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.push.GetToken
import com.zenvelio.iptv.push.GetTokenFCMImpl
import com.zenvelio.iptv.push.PushServiceMessageManager
import com.zenvelio.iptv.push.PushServiceTokenManager
import com.zenvelio.iptv.scheduled_notifications.ScheduledNotificationsService
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.scope.Scope

public class ServiceDefinitionLambda(
    arity: Int,
    public val selector: Int,
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Selectors with no branch of their own, including 8, fall through to the last branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (selector) {
            // Pairs the two arguments; for example, 1 and "a" give the pair 1 to "a".
            0 -> p1 to p2
            2 -> p1
            // Compares with equals, so two distinct but equal objects give true.
            3 -> p1 == p2
            4 -> KoinFragmentFactory()
            5 -> GetTokenFCMImpl()
            6 -> {
                // Throws ClassCastException when the first argument is not a Scope.
                val scope = p1 as Scope
                PushServiceMessageManager(scope.androidApplication(), scope.get<Prefs>())
            }
            7 -> {
                val scope = p1 as Scope
                PushServiceTokenManager(scope.get<Prefs>(), scope.get<UserRepository>(), scope.get<GetToken>())
            }
            else -> {
                val scope = p1 as Scope
                ScheduledNotificationsService(scope.get<Context>(), scope.get<OurArenaRepository>())
            }
        }

    /**
     * Every preset has arity 2, and they differ only in their selector.
     */
    public companion object {
        public val pairFactory: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 0)

        public val identityFactory: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 2)

        public val equalityCheck: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 3)

        public val fragmentFactoryDefinition: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 4)

        public val getTokenDefinition: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 5)

        public val pushMessageManagerDefinition: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 6)

        public val pushTokenManagerDefinition: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 7)

        public val scheduledNotificationsDefinition: ServiceDefinitionLambda = ServiceDefinitionLambda(2, 8)
    }
}
