/*
 * Clears the manager's current request by setting it to null.
 */
package unnamed

import coil.request.ViewTargetRequestManager

private suspend fun ClearRequestCoroutine(it: ViewTargetRequestManager) {
    it.setRequest(null)
}
