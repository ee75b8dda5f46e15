/*
 * GetToken implementation whose token request and deletion both do nothing.
 */
package com.zenvelio.iptv.push

class GetTokenHCMImpl : GetToken {
    override fun getToken(tokenManager: PushServiceTokenManager?) {
    }

    override fun deleteToken() {
    }

}
