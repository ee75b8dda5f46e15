/*
 * Reports whether a sharing command is anything other than START.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

internal suspend fun isNotStartCommand(command: SharingCommand) = command != SharingCommand.START
