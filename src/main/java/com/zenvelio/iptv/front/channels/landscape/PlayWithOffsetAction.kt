/*
 * Action carrying a whole number of seconds; equality compares only that count.
 */
package com.zenvelio.iptv.front.channels.landscape

data class PlayWithOffsetAction(val seconds : Int) : FullScreenAction()
