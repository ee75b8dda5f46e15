/*
 * Plugs NetworkResponse into Retrofit. The factory checks a method's return type and pulls out the
 * success and error types. The adapter wraps each Call in NetworkResponseCall. That wrapper
 * reports every outcome, failures included, through onResponse as a successful Response holding a
 * NetworkResponse. The awaiting caller therefore gets a value instead of an exception. Only
 * enqueue is supported, and Retrofit's suspend support goes through that path.
 */
package com.zenvelio.iptv.data.remote.basic

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a service method return NetworkResponse<T, E>: a 2xx reply becomes Success, any other
 * reply ApiError with the error body read as E, an IOException NetworkError and anything else
 * (an empty or unreadable body too) UnknownError.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null for any other return type lets Retrofit try its next call adapter factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // suspend methods are seen as Call<NetworkResponse<T, E>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<NetworkResponse<User, ApiErr>>, responseType is NetworkResponse<User, ApiErr>,
        // successType is User and errorType is ApiErr.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // Asks for the first registered converter that can read errorType; if none can, the lookup
        // fails when the service method is first set up, not on a call.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter(successType, errorConverter)
    }

    private class NetworkResponseAdapter(
        private val successType: Type,
        private val errorConverter: Converter<okhttp3.ResponseBody, Any>
    ) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {

        /**
         * Retrofit converts a 2xx body to this type with its usual converter before map sees it.
         */
        override fun responseType(): Type = successType

        override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
    }

    private class NetworkResponseCall(
        private val delegate: Call<Any>,
        private val errorConverter: Converter<okhttp3.ResponseBody, Any>
    ) : Call<NetworkResponse<Any, Any>> {

        override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Wrapping the mapped value in Response.success keeps every HTTP status, 4xx
                    // and 5xx too, on the success path of the caller's callback.
                    callback.onResponse(this@NetworkResponseCall, Response.success(map(response)))
                }

                override fun onFailure(call: Call<Any>, throwable: Throwable) {
                    val result = if (throwable is IOException) NetworkResponse.NetworkError(throwable)
                    else NetworkResponse.UnknownError(throwable)
                    // Only IOException counts as a network error; a body converter failure or any
                    // other throwable becomes UnknownError with code -1.
                    callback.onResponse(this@NetworkResponseCall, Response.success(result))
                }
            })
        }

        private fun map(response: Response<Any>): NetworkResponse<Any, Any> {
            if (response.isSuccessful) {
                // A 2xx reply with no body, such as 204, gives UnknownError(null, 204) rather than
                // Success.
                val body = response.body() ?: return NetworkResponse.UnknownError(null, response.code())
                return NetworkResponse.Success(body)
            }
            // An error body that does not fit E, such as an HTML page on a 500, makes the
            // converter throw and ends in UnknownError with that code.
            val error = try {
                response.errorBody()?.let { errorConverter.convert(it) }
            } catch (ex: Exception) {
                return NetworkResponse.UnknownError(ex, response.code())
            }
            // error is null when the reply has no error body or the converter returns null.
            return if (error != null) NetworkResponse.ApiError(error, response.code())
            else NetworkResponse.UnknownError(null, response.code())
        }

        /**
         * The copy wraps a clone of the underlying call, so it can be enqueued again with the same
         * error converter.
         */
        override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)

        override fun execute(): Response<NetworkResponse<Any, Any>> =
            throw UnsupportedOperationException("NetworkResponseCall only supports enqueue")

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
