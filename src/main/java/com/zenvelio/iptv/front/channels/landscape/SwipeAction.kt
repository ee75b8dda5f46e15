/*
 * Action carrying a swipe direction, where true means the swipe went up.
 */
package com.zenvelio.iptv.front.channels.landscape

data class SwipeAction(val swipeUp: Boolean) : FullScreenAction()
