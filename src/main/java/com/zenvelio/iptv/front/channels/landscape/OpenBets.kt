/*
 * Single shared, data-less FullScreenAction instance, compared by identity like other objects.
 */
package com.zenvelio.iptv.front.channels.landscape

data object OpenBets : FullScreenAction()
