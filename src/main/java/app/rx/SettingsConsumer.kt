/*
 * Handles Rx values by kind: 0 clears the saved user token, and any other kind shows the value as
 * a snackbar.
 */
package app.rx

import app.adapter.SnackbarEffect
import app.functional.Consumer2

class SettingsConsumer(
    val viewModel: SettingsViewModel,
    val kind: Int
) : Consumer2<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // A non-Boolean value fails this cast, so the token stays.
                value as Boolean
                viewModel.userPreferences.storage.sharedPreferences.edit().remove("USER_TOKEN").apply()
            }
            else -> {
                viewModel.showMessage(SnackbarEffect(value as String, 8))
            }
        }
    }
}
