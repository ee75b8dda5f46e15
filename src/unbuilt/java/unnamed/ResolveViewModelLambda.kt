/*
 * A function object that resolves a ViewModel through Koin's resolveViewModel each time it is
 * invoked. The store and the default creation extras are produced fresh on every call. The class,
 * key, qualifier, scope and parameters producer stay fixed from construction.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ResolveViewModelLambda<T : ViewModel>(
    private val viewModelClass: KClass<T>,
    private val storeProducer: () -> ViewModelStore,
    private val key: String?,
    private val extrasProducer: () -> CreationExtras,
    private val qualifier: Qualifier?,
    private val scope: Scope,
    private val parametersProducer: () -> ParametersHolder,
) : () -> T {

    override operator fun invoke(): T {
        val store: ViewModelStore = storeProducer()
        val defaultExtras: CreationExtras = extrasProducer()

        // The parameters producer is passed on as a function rather than called here.
        return resolveViewModel(
            viewModelClass,
            store,
            key,
            defaultExtras,
            qualifier,
            scope,
            parametersProducer
        )
    }
}
