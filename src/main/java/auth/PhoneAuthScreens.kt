/*
 * Phone-number sign-in screen for Compose, driven by a view model through one state object and one
 * action callback. PhoneAuthRoute connects the view model to the screen. It forwards navigation
 * events to the caller, sends OnScreenStart, and passes the collected state and the bound onAction
 * to PhoneAuthContent. PhoneAuthContent keeps no state of its own: it draws everything from
 * PhoneInputState and turns each tap, edit and callback into a PhoneAuthAction, so every change of
 * state happens in the view model. The VK ID button and the Next button both depend on the
 * policies checkbox, and a progress indicator covers the layout while loading is set.
 */
package auth

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.common.OneTapStyle
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle
import com.vk.id.onetap.compose.onetap.OneTap
import components.PhoneTextField
import components.PrimaryButton
import components.clickableNoRipple
import image.rememberFlagPainter
import ru.lanlalix.recipient.R
import theme.AppTheme

@Composable
fun PhoneAuthRoute(
    viewModel: PhoneAuthViewModel,
    onNavigate: (navigationPath: String?) -> Unit = {}
) {
    // Keyed on the view model, so collection lasts while this route is composed and restarts only
    // when a different view model instance is passed. Each emitted path, null included, goes
    // straight to onNavigate.
    LaunchedEffect(viewModel) {
        viewModel.navigator.navigationEvents.collect { onNavigate(it) }
    }
    // Runs once for each view model instance that enters composition, not on every recomposition,
    // so state changes do not resend the start action.
    LaunchedEffect(viewModel) {
        viewModel.onAction(OnScreenStart)
    }

    // The State object itself is passed down, so state.value is read inside PhoneAuthContent, and
    // the reads there decide what recomposes.
    val state = viewModel.state.collectAsState()

    PhoneAuthContent(
        state = state,
        dispatch = remember(viewModel) { viewModel::onAction }
    )
}

@Composable
fun PhoneAuthContent(
    state: State<PhoneInputState>,
    dispatch: (PhoneAuthAction) -> Unit,
) {
    // The Box lets the progress indicator at the bottom sit centered on top of the scrolling
    // column instead of being laid out inside it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.appColors.backgroundColor, RectangleShape)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Укажи телефон",
                color = AppTheme.appColors.primaryTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.appTextStyles.headerText
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider(color = AppTheme.appColors.dividerColor, thickness = 1.dp)
            Spacer(modifier = Modifier.height(27.dp))
            Text(
                modifier = Modifier.padding(horizontal = 54.dp),
                text = stringResource(R.string.auth_phone_hint),
                color = AppTheme.appColors.primaryTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.appTextStyles.middleText
            )

            Spacer(modifier = Modifier.height(54.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(30.dp))
                // The flag and arrow form one tap target that only sends an action. The menu opens
                // once the state sets dropDownMenuExpanded.
                Row(
                    modifier = Modifier.clickableNoRipple { dispatch(OnCountryMenuOpened) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag for the current country is cropped into a fixed 28 by 20 dp box
                    // with a thin border, whatever the shape of the source image.
                    Image(
                        painter = rememberFlagPainter(state.value.currentCountryCode.imageUrl),
                        contentDescription = null,
                        modifier = Modifier
                            .height(20.dp)
                            .width(28.dp)
                            .border(0.5.dp, AppTheme.appColors.primaryTextColor, RectangleShape),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        tint = AppTheme.appColors.accentColor
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // Visibility comes purely from state. Dismissing the menu or choosing a country
                // only sends an action, and the menu stays open until the state clears the flag.
                DropdownMenu(
                    expanded = state.value.dropDownMenuExpanded,
                    onDismissRequest = { dispatch(OnCountryMenuDismissed) }
                ) {
                    // Adds one item per entry, in list order. An empty countryCodes list gives an
                    // open menu with no items.
                    state.value.countryCodes.forEach { code ->
                        DropdownMenuItem(onClick = { dispatch(OnCountrySelected(code)) }) {
                            Text(
                                text = code.name,
                                style = AppTheme.appTextStyles.middleText
                            )
                        }
                    }
                }
                // Read during composition because the keyboard Done callback below runs outside
                // composition and cannot look up composition locals itself.
                val focusManager = LocalFocusManager.current
                // The field shows state.currentPhone, so a typed character appears only after the
                // view model turns OnPhoneChanged into a new state. The Belarus mask switch is an
                // exact match on the country's display name, so any other spelling gets the
                // default mask. Done always clears focus, then sends OnNextClicked only when the
                // phone is valid.
                PhoneTextField(
                    modifier = Modifier.weight(1f),
                    value = state.value.currentPhone,
                    onClearClick = { dispatch(OnClearClicked) },
                    onValueChange = { text -> dispatch(OnPhoneChanged(text)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        if (state.value.isPhoneValid) dispatch(OnNextClicked)
                    }),
                    // The phone mask differs for Belarus numbers
                    isBelarus = state.value.currentCountryCode.name == "Беларусь"
                )
                Spacer(modifier = Modifier.width(36.dp))
            }

            // Copied to a local so the null check smart-casts, because state.value is a getter and
            // cannot be smart-cast directly.
            val errorText = state.value.errorText
            if (errorText != null) {
                Spacer(modifier = Modifier.height(17.dp))
                // minLines = 2 reserves two lines of height even when the error fits on one line.
                Text(
                    modifier = Modifier.padding(horizontal = 54.dp),
                    text = errorText,
                    color = AppTheme.appColors.errorTextColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    minLines = 2,
                    style = AppTheme.appTextStyles.middleText
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // The divider text and the VK ID button exist only while policies are checked, so
            // unchecking removes the button from composition.
            if (state.value.policiesChecked) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 54.dp),
                    text = "или",
                    color = AppTheme.appColors.secondaryTextColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.appTextStyles.middleText
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Context and the error text are resolved here during composition because onFail
                // runs later as a plain callback, where stringResource cannot be called.
                val context = LocalContext.current
                val errorMessage = stringResource(R.string.auth_vk_id_error)
                // On success only the token reaches the view model, as VkAuth. On failure nothing
                // is dispatched and only a short toast is shown.
                OneTap(
                    modifier = Modifier.padding(horizontal = 36.dp),
                    style = OneTapStyle.Light(
                        OneTapButtonCornersStyle.Custom(50f),
                        OneTapButtonSizeStyle.LARGE_54
                    ),
                    onAuth = { _, token -> dispatch(VkAuth(token)) },
                    onFail = { _, _ -> Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show() },
                    authParams = VKIDAuthUiParams.Builder().apply {
                        // Requests the phone scopes from VK ID for this sign-in.
                        scopes = setOf("phone", "phone_number")
                    }.build()
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // Tapping the row sends OnPoliciesToggled and leaves the flip to the view model, while
            // the checkbox itself sends OnPoliciesChecked with the new value. indication = null
            // removes the row's ripple.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { dispatch(OnPoliciesToggled) }
            ) {
                Checkbox(
                    checked = state.value.policiesChecked,
                    onCheckedChange = { checked -> dispatch(OnPoliciesChecked(checked)) },
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp)
                        .align(Alignment.Top),
                    colors = CheckboxDefaults.colors(checkedColor = AppTheme.appColors.accentColor)
                )
                // Builds two tagged ranges. "agreement" runs from the start through the third
                // append, up to the first pop, and "policy" covers only the last underlined
                // phrase. The joining words between them carry no tag, so tapping those words
                // dispatches nothing.
                val annotatedAgreement = buildAnnotatedString {
                    pushStringAnnotation("agreement", "agreement")
                    append("Настоящим я даю ")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append("согласие")
                    }
                    append(" на обработку моих персональных данных")
                    pop()
                    append(" в соответствии с ")
                    pushStringAnnotation("policy", "policy")
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append("политикой обработки персональных данных")
                    }
                    pop()
                }
                // Looks up each tag at the single tapped offset, with start and end both set to
                // that offset. The two ranges do not overlap, so one tap sends at most one of
                // OnTermsClicked or OnPrivacyClicked.
                ClickableText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = annotatedAgreement,
                    style = AppTheme.appTextStyles.middleText.copy(
                        color = AppTheme.appColors.primaryTextColor,
                        textAlign = TextAlign.Center
                    ),
                    onClick = { offset ->
                        annotatedAgreement.getStringAnnotations(
                            tag = "agreement",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            dispatch(OnTermsClicked)
                        }
                        annotatedAgreement.getStringAnnotations(
                            tag = "policy",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let {
                            dispatch(OnPrivacyClicked)
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Next needs a valid phone and accepted policies; the keyboard Done action above
            // checks only the phone.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                text = stringResource(R.string.auth_title),
                enabled = state.value.isPhoneValid && state.value.policiesChecked,
                onClick = { dispatch(OnNextClicked) }
            )

            Spacer(modifier = Modifier.height(36.dp))
        }

        // Drawn after the column, so the Box stacks it on top, centered over the content.
        if (state.value.loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.appColors.accentColor,
                strokeWidth = 4.dp
            )
        }
    }
}
