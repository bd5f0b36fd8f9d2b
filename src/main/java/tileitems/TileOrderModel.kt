package tileitems

/**
 * One order of a tile's order list (the tile order row of notification.ui.NotificationItemDelegate,
 * variant 4): its [id], track [number], the [name] the user gave it (empty for none, when the
 * number is the row's title), the sender's logo [imageUrl] and the [status] text.
 */
data class TileOrderModel(
    val id: String,
    val number: String,
    val name: String,
    val imageUrl: String,
    val status: String,
)
