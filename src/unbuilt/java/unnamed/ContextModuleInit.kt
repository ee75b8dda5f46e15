/*
 * Registers the application context in a Koin module as a root scope singleton with no qualifier.
 * Variant 0 registers it under Application and then binds Context as an extra type, so both
 * lookups resolve the same instance. Any other variant registers it under Context only. Each path
 * wraps the bean definition in a single instance factory for the module.
 */
package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

class ContextModuleInit : Function1<Module, Unit> {
    private final val variant: Int
    private final val context: Context

    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.context = context
    }

    override operator fun invoke(module: Module) {
        val ctx = context
        when (variant) {
            0 -> {
                // Variant 0 of the definition supplies the instance declared as Application.
                val def = AppContextDefinition(ctx, 0)
                val beanDef = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType =     Application::class,
                    qualifier     = null,
                    definition    = def,
                    kind          = Kind.Singleton,
                    secondaryTypes         = emptyList()
                )
                val factory = CommonHelpers.createSingleFactory(beanDef, module)
                // When the module creates its singletons at start, the factory is also queued so
                // the instance is built when Koin starts, not on first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                val kDef = KoinDefinition(module, factory)
                // Binding adds Context as a secondary type, so get<Context>() returns the same
                // singleton as get<Application>().
                kDef.bind(Context::class)
            }
            else -> {
                // Variant 1 of the definition supplies the instance declared directly as Context.
                val def22 = AppContextDefinition(ctx, 1)
                val beanDef2 = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType    = Context::class,
                    qualifier      = null,
                    definition     = def22,
                    kind           = Kind.Singleton,
                    secondaryTypes          = emptyList()
                )
                val factory2 = CommonHelpers.createSingleFactory(beanDef2, module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
            }
        }
    }
}
