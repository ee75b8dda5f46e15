/*
 * Wraps a suspending predicate and returns the opposite of its result.
 */
package unnamed

class NegatingPredicateLambda<T>(private val transform: suspend (T) -> Boolean){
    suspend operator fun invoke(it: T):Boolean{
        return !(transform(it))
    }
}
