/*
 * Wraps a Retrofit Call so that every asynchronous outcome reaches the callback as a successful
 * Response holding a Result. An error body, an unsuccessful status or a network failure becomes
 * Result.Fail, and a successful body becomes Result.Success. Cancellation, cloning, request and
 * timeout go to the wrapped call, while synchronous execution is rejected.
 */
package com.elvevan.android.push_lite.repo.push.arch

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ResultCall<T>(
    private val delegate: Call<T>,
    private val  errorParser: INetworkErrorParser
) : Call<Result<T>> {
    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.errorBody()
                // A non-empty error body goes to the parser; an empty one falls back to an
                // HttpException for the response.
                val result: Result<T> = if (body != null) {
                    // string() consumes the error body, so it can be read only once here.
                    val errorBodyString = body.string()
                    if (errorBodyString.isNotEmpty()) {
                        Result.Fail(errorParser.parseErrorResponse(errorBodyString))
                    } else {
                        Result.Fail(HttpException(response))
                    }
                } else {
                    if (response.isSuccessful) {
                        response.body()
                            ?.let { Result.Success(it) }
                            ?: @Suppress("UNCHECKED_CAST") (Result.Success(Unit) as Result<T>)
                    } else {
                        Result.Fail(HttpException(response))
                    }
                }


                callback.onResponse(this@ResultCall, Response.success(result))
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                // Network failures are delivered through onResponse as Fail, so callers handle
                // every outcome in one place.
                callback.onResponse(this@ResultCall, Response.success(Result.Fail(throwable)))
            }
        })
    }

    override fun isExecuted() = delegate.isExecuted

    override fun clone() = ResultCall(delegate.clone(), errorParser)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    /**
     * Only enqueue is supported; a synchronous execute always throws.
     */
    override fun execute(): Response<Result<T>> = throw UnsupportedOperationException()

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

}
