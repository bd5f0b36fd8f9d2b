package app.util

import android.content.Context
import extensions.areNotificationsEnabled as notificationsEnabled

/** Whether the system lets this app show notifications. */
fun areNotificationsEnabled(context: Context): Boolean = context.notificationsEnabled()

/**
 * [phone] as the profile shows it: a Russian number of 11 digits as "+7 900 123-45-67", any
 * other with a "+" before its digits.
 */
fun formatPhone(phone: String): String {
    val digits = phone.filter { it.isDigit() }
    if (digits.length != 11) return "+$digits"
    return "+${digits[0]} ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
}
