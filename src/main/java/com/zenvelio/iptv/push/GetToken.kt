/*
 * Contract for fetching a push token into a manager, and for deleting the token.
 */
package com.zenvelio.iptv.push

interface GetToken {
    fun getToken(tokenManager: PushServiceTokenManager?)

    fun deleteToken()
}
