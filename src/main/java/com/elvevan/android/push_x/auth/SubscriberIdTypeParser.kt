package com.elvevan.android.push_x.auth

/**
 * Reads a [SubscriberIdType] back from the type name it was stored or sent under
 * ([SubscriberIdType.typeName]). A name that no type has, an empty one included, gives
 * [SubscriberIdType.UNKNOWN_USER_TYPE].
 */
object SubscriberIdTypeParser {
    private val types = listOf(
        SubscriberIdType.UNKNOWN_USER_TYPE, SubscriberIdType.EMAIL, SubscriberIdType.PHONE_NUMBER,
        SubscriberIdType.COOKIE, SubscriberIdType.EXT_USER, SubscriberIdType.GOOGLE,
        SubscriberIdType.FACEBOOK, SubscriberIdType.APPLE, SubscriberIdType.TELEGRAM,
        SubscriberIdType.YANDEX, SubscriberIdType.UTM
    )

    fun parse(typeName: String): SubscriberIdType =
        types.firstOrNull { it.typeName == typeName } ?: SubscriberIdType.UNKNOWN_USER_TYPE
}
