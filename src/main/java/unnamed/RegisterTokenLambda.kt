/*
 * Swaps the device's push token on the server. Any stored old token is deleted first, and then the
 * new token is registered with the old one. The manager checks the registration response. A
 * failure in either step is logged and does not stop the rest.
 */
package unnamed

import com.zenvelio.iptv.push.PushServiceTokenManager
import timber.log.Timber

suspend fun RegisterTokenLambda(
    to: PushServiceTokenManager,
    newToken: String
) {
    try {
        if (to.prefs.pushToken != "") {
            to.userRepository.deleteFcmToken(
                to.prefs.pushToken
            )
        }
    } catch (e: java.lang.Exception) {
        Timber.e(e)
    }

    // An empty new token means the old token is only removed.
    if (newToken == "") {
        return
    }

    try {
        val result = to.userRepository.registerFcmToken(
            newToken,
            to.prefs.pushToken
        )
        to.checkRegisterTokenResponse(result)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
