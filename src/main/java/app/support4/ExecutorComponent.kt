/*
 * Supplies a component factory that fetches an Executor from the component container and wraps it
 * through CoroutineFactory.fromExecutor. The Executor is the one qualified by the Background,
 * Lightweight, Blocking or UiThread annotation. The variant number given at construction picks the
 * annotation, and the companion holds one shared factory per variant.
 */
package app.support4

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified as Dependency
import com.google.firebase.components.ComponentContainer as IdleTimerHolder
import app.coroutines.CoroutineFactory
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread as Ui
import java.util.concurrent.Executor

class ExecutorComponent(val variant: Int) : ComponentFactory<Any?> {
    companion object {
        val backgroundExecutor = ExecutorComponent(0)
        val lightweightExecutor = ExecutorComponent(1)
        val blockingExecutor = ExecutorComponent(2)
        val uiExecutor = ExecutorComponent(3)
    }

    override fun create(container: IdleTimerHolder): Any? {
        // Variants 0 to 2 map to Background, Lightweight and Blocking, and any other value, not
        // just 3, gets the UiThread executor.
        return when (variant) {
            0 -> CoroutineFactory.fromExecutor(container[Dependency(Background::class.java, Executor::class.java)] as Executor)
            1 -> CoroutineFactory.fromExecutor(container[Dependency(Lightweight::class.java, Executor::class.java)] as Executor)
            2 -> CoroutineFactory.fromExecutor(container[Dependency(Blocking::class.java, Executor::class.java)] as Executor)
            else -> CoroutineFactory.fromExecutor(container[Dependency(Ui::class.java, Executor::class.java)] as Executor)
        }
    }
}
