/*
 * Receives push tokens from a GetToken provider and registers them on a background coroutine. It
 * stores the token in Prefs once registration reports success. requestToken starts the flow, and
 * clean cancels the shared job so that later launches never run.
 */
package com.zenvelio.iptv.push

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.repository.UserRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.RegisterTokenLambda

class PushServiceTokenManager(
    internal val prefs: Prefs,
    internal val userRepository: UserRepository,
    private val tokenProvider: GetToken?
) {
    private val job: CompletableJob = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    fun handleNewToken(token: String) {
        Timber.e("fcm token $token")
        // Runs on the IO dispatcher inside a scope tied to job, so no new registration starts once
        // clean() has been called.
        scope.launch(Dispatchers.IO) {
            RegisterTokenLambda(this@PushServiceTokenManager, token)
        }
    }

    internal fun checkRegisterTokenResponse(resource: DataResource<String, ResourceError>) {
        // Only a success updates prefs.pushToken. Errors are logged, and any other variant is
        // ignored.
        when (resource) {
            is DataResource.Success -> {
                prefs.pushToken = resource.body
                Timber.e("push token registered")
            }
            is DataResource.Error -> Timber.e(resource.body?.message)
            is DataResource.UnknownError -> Timber.e(resource.error?.message)
            else -> {}
        }
    }

    fun requestToken() {
        tokenProvider?.getToken(this)
    }

    fun clean() {
        job.cancel()
    }
}
