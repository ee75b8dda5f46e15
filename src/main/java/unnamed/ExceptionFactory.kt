package unnamed

import java.lang.reflect.Constructor

/**
 * Creates a new exception wrapping [Throwable] with the given constructor.
 * [kind] selects the constructor shape: 0 = (message, cause), 1 = (message),
 * 2 = (cause), anything else = no arguments.
 */
class ExceptionFactory(
    val constructor: Constructor<*>,
    val kind: Int,
) : Function1<Throwable, Throwable> {
    override fun invoke(exception: Throwable): Throwable {
        // Every constructor shape keeps the original exception as the cause of the new one.
        return when (kind) {
            2 -> constructor.newInstance(exception) as Throwable
            // The message-only constructor takes no cause, so initCause attaches it afterwards.
            1 -> (constructor.newInstance(exception.message) as Throwable).apply { initCause(exception) }
            0 -> constructor.newInstance(exception.message, exception) as Throwable
            else -> (constructor.newInstance() as Throwable).apply { initCause(exception) }
        }
    }
}
