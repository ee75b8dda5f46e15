/*
 * Holds an unbound reference to the channel's processResultSelectReceiveOrNull member.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

public val processResultSelectReceiveOrNullReference = BufferedChannel<*>::processResultSelectReceiveOrNull
