package injection

import component.ComponentHolder

/**
 * Where the push_x layer keeps its graph: [component] is built once per process, by the first
 * start of [PushXInitializer][com.elvevan.android.push_x.PushXInitializer], and null before.
 */
object ComponentStore {
    @Volatile
    var component: ComponentHolder? = null
}
