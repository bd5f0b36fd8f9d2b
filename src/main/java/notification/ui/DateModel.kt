/*
 * Date section header list item; its header text serves as its id.
 */
package notification.ui

data class DateModel(
    val header: String
) : NotificationListItem() {

    override val id: String = header

    override val content: DateModel = this
}
