/*
 * Resolves a Koin-backed ViewModel for a fragment when invoked. It takes the ViewModelStoreOwner,
 * builds CreationExtras, and passes the store, key, qualifier, the fragment's Koin scope and the
 * parameter provider to resolveViewModel. The providers run only at invoke time, so the owner and
 * extras reflect the state at that moment.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class ViewModelCreateLambda<T : ViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<T>,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> Bundle?)?,
    private val key: String?,
    private val parametersProvider: (() -> ParametersHolder)?,
) : Function0<T> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): T {
        val owner = ownerProvider()
        val vmStore = owner.viewModelStore
        // A missing provider or a null Bundle both fall back to CreationExtras.Empty.
        val extras = extrasProvider?.let { it() }?.toExtras(owner) ?: CreationExtras.Empty
        val scope = fragment.getKoinScope()
        return resolveViewModel(viewModelClass, vmStore, key, extras, qualifier, scope, parametersProvider)
    }
}
