/*
 * Looks up a ViewModel through Koin for an activity when invoked. Each call asks resolveViewModel
 * for the instance of viewModelClass in the given store, under the optional key and qualifier,
 * using the activity's Koin scope and the optional parameters.
 */
package unnamed

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelResolver2<T : ViewModel>(
	private val extrasProducer: Function0<Bundle>?,
	private val owner: ViewModelStoreOwner,
	private val activity: ComponentActivity,
	private val viewModelClass: KClass<T>,
	private val store: ViewModelStore,
	private val key: String?,
	private val qualifier: Qualifier?,
	private val params: Function0<ParametersHolder>?,
) : Function0<T> {

	override operator fun invoke(): T {
		val owner = owner
		val activity = activity
		val viewModelClass = viewModelClass
		val viewModelStore = store
		val key = key
		// Without an extras producer, CreationExtras.Empty is passed; otherwise the produced
		// Bundle is turned into extras for the owner.
		return resolveViewModel(viewModelClass, viewModelStore, key, extrasProducer?.invoke()?.toExtras(owner) ?: CreationExtras.Empty, qualifier, activity.getKoinScope(), params)
	}
}
