/*
 * Builds a main-looper Handler that bypasses vsync barriers where possible. On API 28 and above it
 * uses the public createAsync factory through reflection. Below that it uses the hidden async
 * constructor, or a plain Handler when that constructor is absent. The companion's init builds a
 * coroutine dispatcher from it once, when the class is first loaded.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlinx.coroutines.android.asCoroutineDispatcher

internal abstract class MainThreadHandlers {
    companion object {


        @Volatile
        private var choreographer: Choreographer? = null
        val defaultFlags: Int

        // Prefers an asynchronous Handler; falls back to a plain one when the async constructor is missing.
        fun createMainHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                // A failure here is not caught inside this method; callers must handle it.
                val createAsyncMethod: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsyncMethod.invoke(null, looper) as Handler
            } else {
                val c: Constructor<Handler> = try {
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // The third argument, true, marks the handler as asynchronous.
                c.newInstance(looper, null, true)
            }
        }

        init {
            defaultFlags = 0
            // runCatching absorbs any reflection failure, so class initialisation never throws
            // from here.
            runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
        }
    }
}
