/*
 * Success carries a value and Fail a Throwable; because Fail is Result<Nothing>, it fits any
 * Result<T>.
 */
package com.elvevan.android.push_lite.repo.push.arch

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Fail(val cause: Throwable) : Result<Nothing>()
}
