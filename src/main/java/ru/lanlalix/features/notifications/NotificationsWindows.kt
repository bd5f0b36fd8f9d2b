package ru.lanlalix.features.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.lanlalix.recipient.R

// The prompts that NotificationsFragment lays over the top of its feed while notifications can't
// reach the user: the system's switch for the app is off, or the profile's push or advertising
// push setting is.

/** System notifications are off for the app: says so, with a button to the system's settings. */
@Composable
fun ConnectionWindow(onSettingsClicked: () -> Unit) {
    Window(
        title = stringResource(R.string.push_restrictions_system_title),
        text = stringResource(R.string.push_system_notifications_disabled_text),
    ) {
        TextButton(onClick = onSettingsClicked) { Text(stringResource(R.string.push_system_notifications_disabled_settings)) }
    }
}

/** The profile's push notifications are off: says so, with a button to the settings. */
@Composable
fun ContentWithPushWindow(onSettingsClicked: () -> Unit) {
    Window(
        title = stringResource(R.string.push_disabled_profile_dialog_title),
        text = stringResource(R.string.push_disabled_profile_dialog_description),
    ) {
        TextButton(onClick = onSettingsClicked) { Text(stringResource(R.string.push_restrictions_to_settings)) }
    }
}

/**
 * The profile's advertising notifications are off: says so, with a button to the profile tab,
 * where they are switched on, and one to the settings.
 */
@Composable
fun ContentWithAdvertisingWindow(onOpenProfileClicked: () -> Unit, onSettingsClicked: () -> Unit) {
    Window(
        title = stringResource(R.string.advertising_push_notifications_disabled),
        text = stringResource(R.string.notifications_advertising_disabled_text),
    ) {
        TextButton(onClick = onOpenProfileClicked) { Text(stringResource(R.string.notifications_open_profile)) }
        TextButton(onClick = onSettingsClicked) { Text(stringResource(R.string.push_restrictions_to_settings)) }
    }
}

/** Both the push and the advertising notifications of the profile are off: says so, with a button to the settings. */
@Composable
fun ContentWithPushAndAdvertisingWindow(onSettingsClicked: () -> Unit) {
    Window(
        title = stringResource(R.string.push_disabled_profile_dialog_title),
        text = stringResource(R.string.push_disabled_profile_dialog_description) + "\n" +
            stringResource(R.string.advertising_push_notifications_disabled),
    ) {
        TextButton(onClick = onSettingsClicked) { Text(stringResource(R.string.push_restrictions_to_settings)) }
    }
}

/** One prompt: its title, its text and its buttons under them. */
@Composable
private fun Window(title: String, text: String, buttons: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = title, fontWeight = FontWeight.Bold)
        Text(text = text, modifier = Modifier.padding(top = 4.dp))
        buttons()
    }
}
