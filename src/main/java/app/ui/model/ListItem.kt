package app.ui.model

/**
 * A row of a list adapter. DiffUtil matches rows by [id] and compares what they show by [self],
 * which is usually the model itself.
 */
interface ListItem {
    val id: Any
    val self: Any
}
