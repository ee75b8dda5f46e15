/*
 * Sealed root of actionListener's actions, so a when over them can be exhaustive.
 */
package com.zenvelio.iptv.front.channels.landscape

sealed class FullScreenAction
