/*
 * Delays reading one injection parameter until invoke, which returns the holder's element at the
 * stored index, looked up with the stored class.
 */
package unnamed

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder

import kotlin.reflect.KClass

class ParameterElementGetter(
    val holder: AndroidParametersHolder,
    val index: Int,
    val clazz: KClass<*>
) : Function0<Any> {
    override fun invoke(): Any {
        return this.holder.elementAt(this.index, this.clazz)
    }
}
