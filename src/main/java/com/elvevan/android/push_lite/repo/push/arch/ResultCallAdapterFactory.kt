/*
 * Tells Retrofit which service methods are handled by ResultCallAdapter and what body type they
 * decode.
 */
package com.elvevan.android.push_lite.repo.push.arch

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ResultCallAdapterFactory(
    private val errorParser: INetworkErrorParser
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try its other adapter factories for return types this
        // factory does not handle.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        if (returnType !is ParameterizedType) {
            return null
        }

        val responseType = getParameterUpperBound(0, returnType)

        if (getRawType(responseType) != Result::class.java) {
            return null
        }

        // A bare Result without a type argument fails here with an IllegalStateException.
        check(responseType is ParameterizedType) {
            "Response must be parameterized" + " as Result<Foo> or Result<out Foo>"
        }

        // For a return type of Call<Result<Token>>, this is Token, and the adapter is built for
        // that type.
        val successBodyType = getParameterUpperBound(0, responseType)
        return ResultCallAdapter<Any>(successBodyType, errorParser)

    }
}
