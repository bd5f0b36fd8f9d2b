package resources

import app.model.StatusKind

/**
 * The app's feature-flag store: whether each flag ([StatusKind]) is on. The flags are saved into
 * [values] once the remote configuration has been fetched; Remote Config isn't available here, so
 * the store keeps what the app sets, and a flag with no value reads as off.
 */
class ResourceProvider {
    /** Each flag's value, by its key; a missing key means the flag is off. */
    val values: MutableMap<StatusKind, Boolean> = HashMap()
}
