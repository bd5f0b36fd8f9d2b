/*
 * Value type in which title, description and url are required and only imageUrl may be null.
 */
package app.sending

data class SendingBlock(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val url: String
)
