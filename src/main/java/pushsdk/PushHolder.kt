package pushsdk

import core.PushClient

/**
 * Where the app finds the push SDK's facade: [client] is set once the SDK has started and is null
 * before (callers then skip telling it about the user).
 */
object PushHolder {
    @Volatile
    var client: PushClient? = null
}
