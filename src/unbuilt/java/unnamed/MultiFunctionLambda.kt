/*
 * Bundles thirteen one-argument functions into one class, picking the body by kind, with one
 * shared instance per kind kept in the companion. Most bodies cast the argument first, so a value
 * of the wrong type throws; the rest of those bodies return a constant (Unit, null or true) or the
 * input unchanged. Kind 1 maps a KClass to its full name, kind 10 hands a zip entry's canonical
 * path to ResourcePaths.keepPath, and kind 8 registers a singleton FragmentFactory definition into
 * the Koin module it receives.
 */
package unnamed

import androidx.fragment.app.FragmentFactory
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.front.channels.ChannelPlayerAction
import kotlin.reflect.KClass
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.ext.getFullName

/** Single-argument lambdas sharing one class; [kind] selects the body. */
class MultiFunctionLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0 through 11 falls into the else branch, so ZIP_ENTRY_FILTER (12) and
     * any out-of-range kind act the same: the argument must be a ZipEntry and the result is true.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A non-nullable cast, so null throws here just as a wrong type does.
            p1 as ChannelPlayerAction
            Unit
        }
        1 -> (p1 as KClass<*>).getFullName()
        2 -> {
            p1 as Boolean
            Unit
        }
        3 -> {
            // A nullable cast, so null passes; any non-Throwable value throws before null is
            // returned.
            p1 as Throwable?
            null
        }
        // Identity: returns the argument unchanged, including null.
        4 -> p1
        5 -> {
            // Same nullable check as kind 3, but the answer is true.
            p1 as Throwable?
            true
        }
        6 -> {
            p1 as String
            Unit
        }
        7 -> {
            (p1 as kotlin.Number)
                .toInt()
            ErrorCode.PROMO_CODE_ACCEPTED.toValue()
            Unit
        }
        8 -> {
            // Registers a singleton FragmentFactory definition in the root scope
            val module = (p1 as Module)
            // The definition lives in the root scope, is a singleton, has no qualifier (the null
            // argument) and no secondary types.
            val rootScopeQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
            val definitionKind = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            // The factory obtained here is the one queued for eager creation and wrapped in the
            // KoinDefinition below.
            val factory: SingleInstanceFactory<FragmentFactory> = KoinModules.registerSingle(
                BeanDefinition(
                    rootScopeQualifier,
                    FragmentFactory::class,
                    null,
                    ModuleDefinitions.FRAGMENT_FACTORY,
                    definitionKind,
                    secondaryTypes
                ),
                module
            )
            // In a module marked created-at-start, the factory is queued so the FragmentFactory is
            // built when Koin starts rather than on first lookup.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
            Unit
        }
        9 -> {
            p1 as String
            Unit
        }
        // Whatever keepPath returns for ResourceFileSystem.d and the entry's canonical path
        // becomes this lambda's result.
        10 -> ResourcePaths.keepPath(
            ResourceFileSystem.d,
            (p1 as ZipEntry).canonicalPath
        )
        11 -> {
            (p1 as kotlin.Number)
                .toInt()
            ErrorCode.PROMO_CODE_ACCEPTED.toValue()
            Unit
        }
        else -> {
            p1 as ZipEntry
            true
        }
    }

    /**
     * Each instance holds only its kind and is created once here; ZIP_ENTRY_FILTER uses 12, which
     * is handled by the else branch.
     */
    companion object {
        val PLAYER_ACTION_CONSUMER = MultiFunctionLambda(0)
        val FULL_NAME_MAPPER = MultiFunctionLambda(1)
        val BOOLEAN_CONSUMER = MultiFunctionLambda(2)
        val THROWABLE_TO_NULL = MultiFunctionLambda(3)
        val PASS_THROUGH = MultiFunctionLambda(4)
        val THROWABLE_TO_TRUE = MultiFunctionLambda(5)
        val STRING_CONSUMER = MultiFunctionLambda(6)
        val PROMO_CODE_CONSUMER = MultiFunctionLambda(7)
        val FRAGMENT_FACTORY_MODULE = MultiFunctionLambda(8)
        val STRING_CONSUMER_2 = MultiFunctionLambda(9)
        val ZIP_ENTRY_PATH = MultiFunctionLambda(10)
        val PROMO_CODE_CONSUMER_2 = MultiFunctionLambda(11)
        val ZIP_ENTRY_FILTER = MultiFunctionLambda(12)
    }
}
