package app.support

/**
 * One way to reach customer support, as the support screen lists it: [contact] is the phone
 * number, e-mail address or chat handle, [contactType] says which, [deepLink] and [packageName]
 * open or install the chat app, and [imageUrl] is the icon's full address. [topicId] identifies
 * the entry (it is also the analytics id). Every field is non-null; the loader puts empty strings
 * in place of missing ones.
 */
data class SupportContact(
    val topicId: String,
    val contact: String,
    val contactType: ContactType,
    val deepLink: String,
    val packageName: String,
    val imageUrl: String,
)
