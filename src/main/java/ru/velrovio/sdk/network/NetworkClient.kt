package ru.velrovio.sdk.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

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

/**
 * The SDK's client of its payment server at [serverUrl]: [call] runs one call of [TipsApi] off the
 * main thread through [safeApiResultWrapper] and gives its answer as a [BasicResponse] in every
 * case, so the screens handle one type.
 */
internal class NetworkClient(serverUrl: String) {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val api = Retrofit.Builder()
        .baseUrl(serverUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(TipsApi::class.java)

    /**
     * The server's answer to [apiCall]; for an HTTP error its body read as a [BasicError] (the
     * server's reasons and code); for no network or an unreadable body an unknown error.
     */
    suspend fun <T> call(apiCall: suspend TipsApi.() -> BasicResponse<T>): BasicResponse<T> =
        when (val result = safeApiResultWrapper(Dispatchers.IO) { api.apiCall() }) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.GenericError -> result.error
                ?.let { runCatching { BasicErrorJsonAdapter(moshi).fromJson(it) }.getOrNull() }
                ?.toBasicResponse() ?: BasicResponse.getUnknownError()
            ResultWrapper.NetworkError -> BasicResponse.getUnknownError()
        }
}
