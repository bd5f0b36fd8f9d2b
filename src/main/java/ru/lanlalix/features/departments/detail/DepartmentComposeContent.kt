/*
 * Draws one department's detail as a scrolling column from a DepartmentState and sends the user's
 * choices back through the two callbacks. Until currentDepartment is loaded, the title comes from
 * the state's departmentTitle. A spinner shows whenever isLoading is set. Everything under the
 * title needs the loaded detail. The four buttons come from one list and differ only in text, icon
 * and the DepartmentActions value they pass to onAction.
 */
package ru.lanlalix.features.departments.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutine3.DepartmentAction
import app.coroutine3.DepartmentActions
import app.coroutine3.DepartmentState
import app.phone.ui.CommonComponents
import ru.lanlalix.recipient.R
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The department detail screen: a back arrow ([onBackClicked]) and the department's name, then,
 * once it has loaded, its address and how to find it, today's hours, its services, and the
 * buttons that ask [onAction] to call it, show the route, share its address and open the hours of
 * each day. While it loads, a spinner.
 */
@Composable
fun DepartmentComposeContent(
    department: DepartmentState,
    onBackClicked: () -> Unit,
    onAction: (DepartmentAction) -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The detail is read once into a local, so the null check below smart-casts it for the rest of
    // the column.
    val detail = department.currentDepartment
    Column(
        Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        Icon(
            painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.clickable(onClick = onBackClicked),
            tint = colors.accent,
        )
        // Before the detail arrives, the header shows departmentTitle, so the screen has a title
        // from its first frame.
        Text(detail?.name ?: department.departmentTitle, style = typography.h2, color = colors.textPrimary)
        // Loading and detail are checked separately, so a reload with a detail already present
        // shows the spinner above the old content.
        if (department.isLoading) {
            CircularProgressIndicator(Modifier.padding(16.dp), color = colors.accent)
        }
        // Returning from the Column lambda ends the layout here, so with no detail only the arrow,
        // the title and perhaps the spinner are drawn.
        if (detail == null) return@Column
        Text(detail.addressFull, style = typography.body, color = colors.textPrimary)
        Text(detail.addressDescription, style = typography.caption, color = colors.textSecondary)
        Text(stringResource(R.string.department_working_hours), Modifier.padding(top = 16.dp), style = typography.caption, color = colors.textSecondary)
        Text(detail.todayWorkingHours, style = typography.body, color = colors.textPrimary)
        Text(stringResource(R.string.department_services), Modifier.padding(top = 16.dp), style = typography.caption, color = colors.textSecondary)
        // Each entry of limits becomes one line of text, and an empty list leaves the services
        // caption with nothing under it.
        detail.limits.forEach { service -> Text(service, style = typography.body, color = colors.textPrimary) }
        // Each Triple holds the text resource, the icon resource and the action, in that order.
        // The last button reuses the hours caption's string.
        val buttons = listOf(
            Triple(R.string.department_call, R.drawable.ic_phone, DepartmentActions.CallPhone),
            Triple(R.string.department_route, R.drawable.ic_direction, DepartmentActions.Map),
            Triple(R.string.department_share, R.drawable.ic_share, DepartmentActions.ShareAddress),
            Triple(R.string.department_working_hours, R.drawable.ic_time, DepartmentActions.WorkingHours),
        )
        // Every button is full width, sits 8 dp below the one before it, and on click sends only
        // its own action.
        buttons.forEach { (text, icon, action) ->
            CommonComponents.TextAction(Modifier.fillMaxWidth().padding(top = 8.dp), stringResource(text), icon, 24, true) { onAction(action) }
        }
    }
}
