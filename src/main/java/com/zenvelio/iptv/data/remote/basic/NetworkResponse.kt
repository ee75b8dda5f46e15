package com.zenvelio.iptv.data.remote.basic

import java.io.IOException

/**
 * The result of one API call, as NetworkResponseAdapterFactory judges it: a 2xx body, an error
 * body with its HTTP code, an I/O failure, or anything else.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {

    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    data class ApiError<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * code is the HTTP code when a reply came but could not be read, else -1.
     */
    data class UnknownError(val error: Throwable?, val code: Int = -1) : NetworkResponse<Nothing, Nothing>()
}
