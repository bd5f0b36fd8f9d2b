package app.route

/**
 * Where the splash screen sends the user once its checks are done: the main screen when a user
 * token is stored, else the log-in flow.
 */
enum class Route {
    MAIN,
    AUTH,
}
