/*
 * Action emitted when the EPG switch changes to the TV icon.
 */
package com.zenvelio.iptv.front.channels.landscape

data object SetEpgAndUpdate : FullScreenAction()
