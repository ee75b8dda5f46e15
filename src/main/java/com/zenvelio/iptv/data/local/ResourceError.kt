/*
 * Error payload pairing an optional message with an ErrorCode that defaults to UNKNOWN_ERROR.
 */
package com.zenvelio.iptv.data.local

import com.zenvelio.iptv.data.remote.responses.ErrorCode

data class ResourceError(val message: String? = "", val messageCode: ErrorCode? = ErrorCode.UNKNOWN_ERROR)
