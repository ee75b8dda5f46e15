/*
 * Fetches and deletes the Firebase Cloud Messaging token, each on a new background thread, and
 * hands a fetched token to the given PushServiceTokenManager.
 */
package com.zenvelio.iptv.push

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class GetTokenFCMImpl : GetToken {

    override fun getToken(tokenManager: PushServiceTokenManager?) {
        Thread {
            try {
                // The catch only sees exceptions thrown while starting the request. A failed task
                // just skips the callback, and a null manager drops the token.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            tokenManager?.handleNewToken(task.result)
                        }
                    }
            } catch (ex: Exception) {
                Timber.e("get token failed, $ex")
            }
        }.start()
    }

    override fun deleteToken() {
        Thread {
            try {
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnCompleteListener(::onDeleteToken)
            } catch (ex: Exception) {
                Timber.e("delete token failed, $ex")
            }
        }.start()
    }

    // Nothing to do once the token has been deleted
    private fun onDeleteToken(task: Task<Void>) {
    }
}
