/*
 * Function reference to the channel's internal select-for-receive registration, taking the
 * channel, the select instance and an extra argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

internal val registerSelectForReceiveReference: (BufferedChannel<*>, SelectInstance<*>, Any?) -> Unit =
    BufferedChannel<*>::registerSelectForReceive
