package app.task

/**
 * How a payment operation ended up, as the server reports it: still [PENDING], [SUCCESS] or
 * [ERROR].
 */
enum class DataRepository {
    PENDING,
    SUCCESS,
    ERROR,
}
