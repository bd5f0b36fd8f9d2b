/*
 * Wakes a parked thread when the coroutine resumes: a resume from any other thread unparks
 * blockedThread, while a resume on blockedThread itself does nothing.
 */
package app.coroutines

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

public class BlockingCoroutine<T>(
    context: CoroutineContext,
    @JvmField val blockedThread: Thread,
    @JvmField val loop: EventLoop?
) : AbstractCoroutine<T>(context, true) {

    public override fun resume(value: Any?) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }
}
