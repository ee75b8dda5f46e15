/*
 * Resolves a ViewModel of kClass through Koin's resolveViewModel with the given store, key,
 * qualifier, scope and parameter supplier. The bundle provider is read on every call. A bundle it
 * returns is turned into CreationExtras for the store owner.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

private class ViewModelResolver<T : ViewModel>(
    private val bundleProvider: Function0<Bundle?>?,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val kClass: KClass<T>,
    private val viewModelStore: ViewModelStore,
    private val key: String?,
    private val qualifier: Qualifier?,
    private val scope: Scope,
    private val parametersHolder: Function0<ParametersHolder>?
) : Function0<T> {

    public override fun invoke(): T {
        val bundle = bundleProvider?.invoke()
        // A missing provider and a null bundle both fall back to CreationExtras.Empty.
        val fromBundle = bundle?.toExtras(viewModelStoreOwner) ?: CreationExtras.Empty
        // key and qualifier may be null. The parameter supplier is passed along as is and is not
        // invoked here.
        return resolveViewModel<T>(kClass, viewModelStore, key, fromBundle, qualifier, scope, parametersHolder)
    }
}
