package retrofit.callback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Response

/**
 * Type 1 requires a non-null body on success, type 2 lets a null body through, and any other type
 * hands back the whole response, even an unsuccessful one.
 */
class CoroutineCallback(private val continuation: CancellableContinuation<Any?>, private val type: Int): OnCompleteListener<Any?>, Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (type) {
            1 -> if (response.isSuccessful) {
                response.body()?.let { continuation.resume(it) } ?: run {
                    // Look up the invocation tag of the request to name the service method
                    val request = call.request()
                    // The double-bang throws if the request carries no tag of this class.
                    val invocation = request.tag(Invocation::class.java)!!
                    continuation.resumeWithException(
                        KotlinNullPointerException("Response from ${invocation.method().declaringClass.name}.${invocation.method().name} was null but response body type was declared as non-null"))
                }
            } else {
                // When the response is not successful, the caller gets an HttpException wrapping the
                // response instead of a body.
                continuation.resumeWithException(HttpException(response))
            }
            2 -> if (response.isSuccessful) {
                 continuation.resume(response.body())
            } else {
                continuation.resumeWithException(HttpException(response))
            }
            else -> continuation.resume(response)
        }
    }

    /**
     * Every type resumes with the same throwable.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (type) {
            1 -> continuation.resumeWithException(t)
            2 -> continuation.resumeWithException(t)
            else -> continuation.resumeWithException(t)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // An error from the task wins first. Otherwise a cancelled task cancels the continuation
        // and skips the result.
        task.exception?.let { continuation.resumeWithException(it) } ?: if (task.isCanceled) continuation.cancel(null) else {
            continuation.resume(task.result)
        }
    }
}
