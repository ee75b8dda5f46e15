/*
 * A function reference bound to JobSupport.registerSelectForOnJoin: invoking it with a job, a
 * select instance and a value forwards the last two to that job's method. INSTANCE carries arity
 * 3, the owner class, the name and the JVM signature.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

class RegisterSelectForOnJoinRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
),
    Function3<JobSupport, SelectInstance<*>, Any?, Unit> {
    public override fun invoke(p1: JobSupport, p2: SelectInstance<*>, p3: Any?) {
        p1.registerSelectForOnJoin(p2, p3)
    }

    companion object {
        @JvmField
        val INSTANCE = RegisterSelectForOnJoinRef(
            3,
            JobSupport::class.java,
            "registerSelectForOnJoin",
            "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
