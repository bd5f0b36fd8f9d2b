/*
 * Holds the stored subscriber id and its type; either may be null.
 */
package app.auth2

import com.elvevan.android.push_x.auth.SubscriberIdType

data class LoginDataModel(
    val subscriberId: String?,
    val subscriberIdType: SubscriberIdType?,
)
