/*
 * Holds the arguments of Koin's getSharedStateViewModel as a function object, so the lookup runs
 * only when it is invoked. Each call to invoke repeats the lookup, and the owner from
 * ownerProducer decides which ViewModelStore, and so which shared instance, is returned.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getSharedStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FragmentSharedViewModelGetter<T : ViewModel?>(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras)?,
	private val viewModelClass: KClass<T>,
	private val parametersProducer: (() -> ParametersHolder)?,
) : () -> T {
	override fun invoke(): T {
		return fragment.`getSharedStateViewModel`(
			qualifier,
			ownerProducer,
			extrasProducer,
			viewModelClass,
			parametersProducer,
		)
	}
}
