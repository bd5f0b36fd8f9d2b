package ru.lanlalix.features.profile.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.lanlalix.recipient.R
import theme.AppTheme

/**
 * The profile tab: its title, a spinner while the profile loads, then the user's name (or the
 * prompt to give one when both name parts are empty), phone number and current address (or the
 * prompt to add one), and the message of a failed load.
 */
@Composable
fun ProfileScreen(viewModel: ProfileViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val colors = AppTheme.appColors
    Column(
        Modifier
            .fillMaxSize()
            .background(colors.backgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(stringResource(R.string.tab_profile), color = colors.primaryTextColor, style = AppTheme.appTextStyles.headerText)
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.padding(vertical = 16.dp), color = colors.accentColor)
        }
        val profile = state.profile
        if (profile != null) {
            // trim drops the joining space when one name part is empty.
            val fullName = "${profile.firstName} ${profile.lastName}".trim()
            ProfileField(stringResource(R.string.user_name), fullName.ifBlank { stringResource(R.string.add_user_name) })
            ProfileField(stringResource(R.string.phone_number), profile.phone)
            // The current address is the one flagged current, else the last one.
            val address = if (profile.addresses.isEmpty()) null else profile.getCurrentAddress()
            ProfileField(stringResource(R.string.address), address?.addressFull ?: stringResource(R.string.add_address))
        }
        state.error?.let { message ->
            Spacer(Modifier.height(16.dp))
            Text(message, color = colors.errorTextColor, style = AppTheme.appTextStyles.middleText)
        }
    }
}

/** One line of the profile: a grey label over its value, with a divider below. */
@Composable
private fun ProfileField(label: String, value: String) {
    val colors = AppTheme.appColors
    Spacer(Modifier.height(12.dp))
    Text(label, color = colors.secondaryTextColor, style = AppTheme.appTextStyles.middleText)
    Text(value, color = colors.primaryTextColor, style = AppTheme.appTextStyles.middleText)
    Spacer(Modifier.height(12.dp))
    Divider(color = colors.dividerColor)
}
