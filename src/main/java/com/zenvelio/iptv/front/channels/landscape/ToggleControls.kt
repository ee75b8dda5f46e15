/*
 * Action carrying a boolean flag for toggling the player controls.
 */
package com.zenvelio.iptv.front.channels.landscape

data class ToggleControls(val toggle: Boolean) : FullScreenAction()
