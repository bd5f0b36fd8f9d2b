/*
 * Java callers see these functions in ResultKt; map transforms a Success value and passes a Fail
 * through unchanged.
 */
@file:JvmName("ResultKt")

package com.elvevan.android.push_lite.repo.push.arch

fun <T, R> Result<T>.map(block: (T) -> R): Result<R> {
    return when (this) {
        is Result.Fail -> Result.Fail(cause)
        is Result.Success -> Result.Success(block.invoke(value))
    }
}
