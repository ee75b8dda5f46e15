/*
 * Fullscreen action that carries a single addToFavourites flag.
 */
package com.zenvelio.iptv.front.channels.landscape

data class AddToFavourites(
    val addToFavourites: Boolean
) : FullScreenAction()
