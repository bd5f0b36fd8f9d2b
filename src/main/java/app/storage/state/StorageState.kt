package app.storage.state

/**
 * What is known of a stored value, with the [version] of the file it was read at: not read yet
 * ([NOT_EXISTS]), read ([NOT_EMPTY]), to be read again ([STALE]) or closed for good ([EMPTY]).
 */
sealed class StorageState(val version: Int) {

    /** Nothing has been read yet; any state replaces it. */
    object NOT_EXISTS : StorageState(-1)

    /** The value was read at [version]; only a newer version replaces it. */
    class NOT_EMPTY(version: Int) : StorageState(version)

    /** The value read at [version] must be read again; any state replaces it. */
    class STALE(version: Int) : StorageState(version)

    /** The storage is closed; this state is never replaced. */
    class EMPTY(version: Int) : StorageState(version)
}
