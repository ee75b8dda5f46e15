/*
 * Data-less FullScreenAction; being a data object, its toString prints just Mute.
 */
package com.zenvelio.iptv.front.channels.landscape

data object Mute : FullScreenAction()
