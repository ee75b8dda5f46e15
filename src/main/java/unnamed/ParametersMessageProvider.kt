/*
 * Returns the parameters holder itself when format is 0. Any other format yields a text line
 * embedding the holder.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder

private class ParametersMessageProvider(private val parametersHolder: ParametersHolder, private val format: Int) : Function0<Any> {

    public override fun invoke(): Any = when (format) {
        0 -> parametersHolder
        else -> "| >> parameters $parametersHolder "
    }
}
