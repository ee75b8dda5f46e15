package com.zenvelio.iptv.data.local

sealed class DataResource<T, U> {

    data class Success<T : Any>(val body: T) : DataResource<T, Nothing>()
    data class Loading(val isLoading: Boolean) : DataResource<Nothing, Nothing>()
    /**
     * Code defaults to -1 when no numeric code is given; body may be null.
     */
    data class Error<U>(val body: U?, val code: Int = -1) : DataResource<Nothing, U>()
    data class UnknownError(val error: Throwable?, val code: Int = -1) :
        DataResource<Nothing, Nothing>()
}
