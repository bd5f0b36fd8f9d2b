package retrofit.callback

import cd.c_2
import cd.p_2
import com.google.android.gms.internal.measurement.f5_2
import app.coroutines.l_2
import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException
import tv.d_2
import tv.g_2
import tv.p0_2
import tv.s_2

/**
 * Type 1 requires a non-null body on success, type 2 lets a null body through, and any other type
 * hands back the whole response, even an unsuccessful one.
 */
class CoroutineCallback(private val continuation: l_2<Any?>, private val type: Int): c_2<Any?>, g_2<Any?> {
    override fun onResponse(call: d_2<Any?>, response: p0_2<Any?>) {
        when (type) {
            1 -> if (response.a.q) {
                response.b?.let { continuation.resume(it) } ?: run {
                    // Look up the invocation tag of the request to name the service method
                    val request = call.request()
                    val invocationClass = f5_2.g(s_2::class.java)
                    // The double-bang throws if the request carries no tag of this class.
                    val invocation = f5_2.d(invocationClass).cast(request.e[invocationClass])!! as s_2
                    continuation.resumeWithException(
                        KotlinNullPointerException("Response from ${invocation.a.name}.${invocation.c.name} was null but response body type was declared as non-null"))
                }
            } else {
                // When response.a.q is false, the caller gets an HttpException wrapping the
                // response instead of a body.
                continuation.resumeWithException(HttpException(response))
            }
            2 -> if (response.a.q) {
                 continuation.resume(response.b)
            } else {
                continuation.resumeWithException(HttpException(response))
            }
            else -> continuation.resume(response)
        }
    }

    /**
     * Every type resumes with the same throwable.
     */
    override fun onFailure(call: d_2<Any?>, t: Throwable) {
        when (type) {
            1 -> continuation.resumeWithException(t)
            2 -> continuation.resumeWithException(t)
            else -> continuation.resumeWithException(t)
        }
    }

    override fun onComplete(task: cd.g_2<Any?>) {
        // An error from g() wins first. Otherwise a set d flag resumes through i(null) and skips
        // h().
        task.g()?.let { continuation.resumeWithException(it) } ?: if ((task as p_2<*>).d) continuation.i(null) else {
            continuation.resume(task.h())
        }
    }
}
