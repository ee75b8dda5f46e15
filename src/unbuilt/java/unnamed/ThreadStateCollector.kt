/*
 * Acts as a fold step over coroutine context elements: each ThreadContextElement updates the
 * thread context from state.context, and is recorded with its returned old value at state.index;
 * other elements pass unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

public object ThreadStateCollector : Any(), Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    public override fun invoke(p1: ThreadState, p2: CoroutineContext.Element): ThreadState {
        val state = p1
        val element = p2
        if (element is ThreadContextElement<*>) {
            val oldState = (element as ThreadContextElement<*>).updateThreadContext(state.context)
            val i = state.index
            // Both arrays must have room for every ThreadContextElement folded, or this store
            // throws.
            state.values[i] = oldState
            state.index = i + 1
            state.elements[(i)] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
