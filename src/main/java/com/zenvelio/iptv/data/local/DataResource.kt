package com.zenvelio.iptv.data.local

/**
 * Both type parameters are declared out, so DataResource<Nothing, Nothing> cases fit every caller.
 */
sealed class DataResource<out T, out U> {

    data class Success<T>(val body: T) : DataResource<T, Nothing>()
    data class Loading(val isLoading: Boolean) : DataResource<Nothing, Nothing>()
    /**
     * Code defaults to -1 when no numeric code is given; body may be null.
     */
    data class Error<U>(val body: U?, val code: Int = -1) : DataResource<Nothing, U>()
    data class UnknownError(val error: Throwable?, val code: Int = -1) :
        DataResource<Nothing, Nothing>()
}
