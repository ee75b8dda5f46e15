/*
 * Data-less FullScreenAction with a single shared instance, matched directly in when branches.
 */
package com.zenvelio.iptv.front.channels.landscape

data object GoLive : FullScreenAction()
