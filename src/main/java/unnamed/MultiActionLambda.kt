/*
 * Packs several unrelated one-argument callbacks into one class: the integer kind picks a branch,
 * which casts the two captured values and the call argument to the types that branch needs. The
 * branches start channel or VOD playback from screens, remove a handler callback, configure a Koin
 * application, register singleton definitions in a Koin module, unlock a mutex, and act on
 * true/false results during sign-up and event scheduling. If kind does not match the captured
 * values, the first cast fails with ClassCastException. Kinds 2 and 3 have no branch of their own,
 * so they reach the VOD branch, as does any other unlisted value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenvelio.iptv.PassableConstantsFactory
import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Provider
import com.zenvelio.iptv.data.dataModule
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.front.althome.AltHomeActivity
import com.zenvelio.iptv.front.channels.ChannelDetailsActivity
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment
import com.zenvelio.iptv.front.vod.VodHomeActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.push.GetToken
import com.zenvelio.iptv.push.PushServiceMessageManager
import com.zenvelio.iptv.push.PushServiceTokenManager
import com.zenvelio.iptv.scheduled_notifications.ScheduledNotificationsService
import com.zenvelio.iptv.shared.utils.sharedModule
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.sync.MutexImpl
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.mp.KoinPlatformTools

/**
 * One-argument callback shared by several call sites; [kind] selects the action
 * that runs with the captured [first] and [second] values.
 */
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Kinds 0, 1, 4 and 8 and the final branch ignore p1. Kinds 5 and 6 expect a KoinApplication,
     * kind 7 a Module, and kinds 9 and 10 a Boolean.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = first as AltHomeActivity
                // The casting flag is read when the callback runs, so playback follows the casting
                // state at that moment, not the state when the lambda was built.
                activity.playChannel(second as Channel, activity.castingAndConnected)
            }

            1 -> {
                val activity = first as ChannelDetailsActivity
                activity.playChannel(second as Channel, activity.castingAndConnected)
            }

            // removeCallbacks drops any pending posts of this Runnable from the handler's queue. A
            // run that has already started is not stopped.
            4 -> {
                (first as HandlerContext).handler.removeCallbacks(second as Runnable)
            }

            // first must be a Level and second a List<Module>. The cast to List<Module> is
            // unchecked, so a list of other items fails only later, when Koin reads the elements.
            5 -> {
                val koinapplication = p1 as KoinApplication
                koinapplication.logger(KoinPlatformTools.defaultLogger(first as Level))
                koinapplication.modules(second as List<Module>)
            }

            // Android start-up with Koin logging turned off: first is the Android Context, and the
            // captured module is listed after dataModule and sharedModule.
            6 -> {
                val koinapplication = p1 as KoinApplication
                koinapplication.androidLogger(Level.NONE)
                koinapplication.androidContext(first as Context)
                koinapplication.modules(listOf(dataModule, sharedModule, second as Module))
            }

            7 -> {
                // Registers the push and notification singletons in the root scope.
                val module = p1 as Module
                // Each of the five registrations below follows the same steps: build a singleton
                // BeanDefinition in the root scope with no qualifier and no secondary types, and
                // wrap it in a single-instance factory bound to the module. If the module is
                // marked createdAtStart, the factory is also prepared for eager creation. A
                // KoinDefinition is then built around the factory and not stored.
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton

                val rootScopeQualifier = companion.rootScopeQualifier
                val list = emptyList<KClass<*>>()
                val factory = CommonHelpers.createSingleFactory(
                    BeanDefinition(rootScopeQualifier, GetToken::class, null, ServiceDefinitionLambda.getTokenDefinition as Definition<GetToken>, kind, list),
                    module
                )
                // prepareForCreationAtStart adds the factory to the module's eager set, so the
                // instance is created when Koin starts rather than on the first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)

                val rootScopeQualifier1 = companion.rootScopeQualifier
                val list1 = emptyList<KClass<*>>()
                val factory1 = CommonHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier1, PushServiceMessageManager::class, null,
                        ServiceDefinitionLambda.pushMessageManagerDefinition as Definition<PushServiceMessageManager>, kind, list1
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)

                val rootScopeQualifier2 = companion.rootScopeQualifier
                val list2 = emptyList<KClass<*>>()
                val factory2 = CommonHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier2, PushServiceTokenManager::class, null,
                        ServiceDefinitionLambda.pushTokenManagerDefinition as Definition<PushServiceTokenManager>, kind, list2
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)

                val rootScopeQualifier3 = companion.rootScopeQualifier
                val list3 = emptyList<KClass<*>>()
                val factory3 = CommonHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier3, ScheduledNotificationsService::class, null,
                        ServiceDefinitionLambda.scheduledNotificationsDefinition as Definition<ScheduledNotificationsService>, kind, list3
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory3)
                }
                KoinDefinition(module, factory3)

                // The four definitions above come from shared static definitions.
                // PassableConstants instead uses a factory built from first as the Context and
                // second as the Provider, so each invocation registers a definition bound to this
                // lambda's own captured values.
                val passableConstantsFactory = PassableConstantsFactory(first as Context, second as Provider)
                val rootScopeQualifier4 = companion.rootScopeQualifier
                val list4 = emptyList<KClass<*>>()
                val factory4 = CommonHelpers.createSingleFactory(
                    BeanDefinition(
                        rootScopeQualifier4, PassableConstants::class, null,
                        passableConstantsFactory, kind, list4
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                KoinDefinition(module, factory4)
            }

            // second is the owner token. Mutex.unlock throws IllegalStateException if the mutex is
            // not locked or was locked with a different owner.
            8 -> {
                (first as MutexImpl).unlock(second)
            }

            9 -> {
                // When p1 is true, sign-up runs with the app flavor and second cast to String.
                // Otherwise a DelegatingRunnable of kind 29 is posted to the input view, so it
                // runs later on the UI thread rather than inside this callback.
                val granted = p1 as Boolean
                val activity = first as NewUserActivity
                if (granted) {
                    activity.signUpViewModel.signUp(activity.appFlavor(), second as String)
                } else {
                    val newUserPhoneNumberInputText: View = activity.binding.newUserPhoneNumberInputText
                    newUserPhoneNumberInputText.post(DelegatingRunnable(newUserPhoneNumberInputText, activity, 29))
                }
            }

            10 -> {
                // A false p1 does nothing in this branch.
                if (p1 as Boolean) {
                    // Asks the user to allow exact alarms, then schedules the event on return.
                    val fragment = first as OurArenaEventsFragment
                    val intent = Intent(
                        "android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                        Uri.parse("package:" + fragment.context?.packageName)
                    )
                    val event = second as OurArenaEventResponse
                    // The callback and the pending flag are set before startActivity, so both are
                    // in place when control comes back from settings. The event is scheduled only
                    // if the callback receives true.
                    fragment.alarmPermissionCallback = { allowed -> if (allowed) fragment.scheduleNotification(event) }
                    fragment.alarmCheckPending = true
                    fragment.startActivity(intent)
                }
            }

            else -> {
                val activity = first as VodHomeActivity
                val item = second as VodItem
                // Navigation runs before playVodItem, and both calls get the same captured item.
                Navigation.navigateToMoviePlayerActivity(activity, item)
                activity.playVodItem(item)
            }
        }
    }

}
