/*
 * Adapts each Retrofit Call to a ResultCall that uses the given error parser.
 */
package com.elvevan.android.push_lite.repo.push.arch

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ResultCallAdapter<R>(
    private val responseType: Type,
    private val errorParser: INetworkErrorParser
) : CallAdapter<R, ResultCall<R>> {
    /**
     * This is the inner body type, so the converter decodes the body as Foo rather than as Result.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<R>): ResultCall<R> {
        return ResultCall(call, errorParser)
    }
}
