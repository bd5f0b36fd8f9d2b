package pushsdk

import core.PushClient
import injection.ComponentStore

/**
 * Where the app finds the push SDK's facade: [client] is the one of the graph that the SDK's start
 * ([PushXInitializer][com.elvevan.android.push_x.PushXInitializer]) built, and null before the SDK
 * has started (callers then skip telling it about the user).
 */
object PushHolder {
    val client: PushClient?
        get() = ComponentStore.component?.pushClient()
}
