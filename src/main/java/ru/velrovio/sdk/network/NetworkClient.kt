package ru.velrovio.sdk.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.HttpException

/**
 * The captcha message must match exactly, ignoring case; a null list means no captcha.
 */
internal fun List<String>?.hasNeedCaptcha(): Boolean {
    this ?: return false

    // Проверяем, есть ли среди ошибок сообщение о неверно введённой капче
    return this.firstOrNull { it.equals("Неверно введена капча", true) } != null
}

private suspend fun <T> safeApiResultWrapper(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T
): ResultWrapper<T> =
    withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall())
        } catch (throwable: Throwable) {
            // IOException becomes NetworkError, and HttpException keeps its status and raw error
            // body. Anything else gives a GenericError with no details.
            when (throwable) {
                is IOException -> ResultWrapper.NetworkError
                is HttpException -> {
                    ResultWrapper.GenericError(
                        code = throwable.code(),
                        error = throwable.response()?.errorBody()?.string()
                    )
                }
                else -> ResultWrapper.GenericError(null, null)
            }
        }
    }
