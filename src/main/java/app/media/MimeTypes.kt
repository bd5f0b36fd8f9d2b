package app.media

/** The app's own MIME types by file extension, asked before the platform's table; it adds none. */
object MimeTypes {
    val extensionMap: Map<String, String> = emptyMap()
}
