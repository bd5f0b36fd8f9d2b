/*
 * Bridges the Firebase token Task to a suspended coroutine. A successful result is cached in
 * FcmPushService.newToken, which lets later getToken calls skip Firebase, and then resumes the
 * continuation with the token. A failed task resumes it with NonCriticalTokenException wrapping
 * the task's exception, or with InvalidTokenException when the task failed without one.
 */
package com.elvevan.android.push_lite.fcm

import android.util.Log
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TokenCompletedListener(private val cont: CancellableContinuation<String>) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result
            Log.d("testFCM", "FCM token $token")
            FcmPushService.newToken = token
            cont.resume(value = token)
        } else {
            val e: Exception? = task.exception
            if (e != null) cont.resumeWithException(NonCriticalTokenException(e))
            else cont.resumeWithException(InvalidTokenException("FCM token unsuccessful without info"))
        }
    }
}
