package ru.lanlalix.features.auth.code

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.auth.CaptchaBridge
import app.auth.CodeSubmitAction
import app.auth.LoggingWebViewClient
import app.auth.PhoneSubmitAction
import app.auth.TokenSubmitAction
import authcode.AuthViewModel
import kotlinx.coroutines.flow.receiveAsFlow
import theme.AppTheme

/**
 * The SMS code screen: the number the code went to ([codePhone], e.g. "+79001234567"), the code
 * field (six digits, checked as soon as all six are typed), the error of a failed send or check,
 * and the resend button, which counts down the seconds until a new code may be asked for.
 * Showing the screen hands [codePhone] to [viewModel], which sends the code, and starts the SMS
 * auto-detection ([startSmsCodeAutoDetect]); the view model's effects go to [navigate]. While no
 * captcha token is held, the captcha page runs under it: its token goes with the next code
 * request (v3/send-code), and it fills the screen only while it shows a challenge.
 */
@Composable
fun SmsCodeInputScreen(
    viewModel: AuthViewModel,
    codePhone: String,
    navigate: (Any) -> Unit,
    startSmsCodeAutoDetect: () -> Unit,
) {
    LaunchedEffect(viewModel) {
        viewModel.effects.receiveAsFlow().collect { navigate(it) }
    }
    LaunchedEffect(viewModel, codePhone) {
        viewModel.onAction(PhoneSubmitAction(codePhone))
        startSmsCodeAutoDetect()
    }
    val state by viewModel.state.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.appColors.backgroundColor, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Введи код",
                color = AppTheme.appColors.primaryTextColor,
                style = AppTheme.appTextStyles.headerText
            )
            Spacer(modifier = Modifier.height(16.dp))
            Divider(color = AppTheme.appColors.dividerColor, thickness = 1.dp)
            Spacer(modifier = Modifier.height(27.dp))
            Text(
                modifier = Modifier.padding(horizontal = 54.dp),
                text = "Код отправлен на номер $codePhone",
                color = AppTheme.appColors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = AppTheme.appTextStyles.middleText
            )
            Spacer(modifier = Modifier.height(36.dp))
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 54.dp)
                    .testTag("sms_code"),
                value = state.code,
                onValueChange = { viewModel.onAction(CodeSubmitAction(it)) },
                enabled = !state.isLoading,
                singleLine = true,
                textStyle = AppTheme.appTextStyles.headerText.copy(
                    color = AppTheme.appColors.primaryTextColor,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
            val errorMessage = state.errorMessage
            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(17.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 54.dp),
                    text = errorMessage,
                    color = AppTheme.appColors.errorTextColor,
                    textAlign = TextAlign.Center,
                    style = AppTheme.appTextStyles.middleText
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            if (state.timerResend > 0) {
                Text(
                    text = "Отправить код повторно через ${state.timerResend} с",
                    color = AppTheme.appColors.secondaryTextColor,
                    style = AppTheme.appTextStyles.middleText
                )
            } else {
                TextButton(onClick = { viewModel.resendCode() }, enabled = !state.isLoading) {
                    Text(
                        text = "Отправить код повторно",
                        color = AppTheme.appColors.accentColor,
                        style = AppTheme.appTextStyles.middleText
                    )
                }
            }
        }
        if (state.canRequestCaptcha) {
            var challengeShown by remember { mutableStateOf(false) }
            AndroidView(
                modifier = if (challengeShown) Modifier.fillMaxSize() else Modifier.size(0.dp),
                factory = { context ->
                    captchaPage(
                        context,
                        onToken = { viewModel.onAction(TokenSubmitAction(it)) },
                        onVisible = { challengeShown = true },
                        onHidden = { challengeShown = false },
                    )
                }
            )
        }
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.appColors.accentColor,
                strokeWidth = 4.dp
            )
        }
    }
}

/**
 * The captcha page as the first commit builds it (ui.dispatch.SwitchFunction kind 3, a dispatcher
 * out of the build): Yandex SmartCaptcha's invisible check in a WebView whose script reaches
 * [CaptchaBridge] as NativeClient, set up before the page loads; the bridge hands on the token
 * and the challenge's showing and hiding.
 */
private fun captchaPage(
    context: Context,
    onToken: (String) -> Unit,
    onVisible: () -> Unit,
    onHidden: () -> Unit,
): WebView =
    WebView(context).apply {
        settings.javaScriptEnabled = true
        addJavascriptInterface(CaptchaBridge(onToken, onVisible, onHidden), "NativeClient")
        webViewClient = LoggingWebViewClient()
        loadUrl("https://smartcaptcha.cloud.yandex.ru/webview?sitekey=YOUR_SITE_KEY&invisible=true")
    }
