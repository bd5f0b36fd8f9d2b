// Stand-in for the VK ID OneTap SDK (not served here): the OneTap sign-in button of com.vk.id.onetap.compose.onetap; it calls no network.
package com.vk.id.onetap.compose.onetap

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.common.OneTapOAuth
import com.vk.id.onetap.common.OneTapStyle
import java.util.UUID

/** The VK user that every stand-in sign-in signs in as. */
private const val STAND_IN_USER_ID = 1L

/**
 * The VK ID sign-in button: a plain Compose button with the text "VK ID".
 *
 * A tap signs in at once, with no screen and no network, and hands [onAuth] a fresh
 * [AccessToken] of the form `vkid-<userId>-<random>` (the stand-in user's id, then 32 lowercase
 * hex digits), which the backend stand-in accepts at POST v2/vk/auth. The stand-in never fails,
 * so [onFail] is not called; [style] and [authParams] change nothing.
 */
@Composable
fun OneTap(
    modifier: Modifier = Modifier,
    style: OneTapStyle,
    onAuth: (oAuth: OneTapOAuth?, accessToken: AccessToken) -> Unit,
    onFail: (oAuth: OneTapOAuth?, fail: VKIDAuthFail) -> Unit,
    authParams: VKIDAuthUiParams,
) {
    Button(
        onClick = {
            val random = UUID.randomUUID().toString().replace("-", "")
            onAuth(null, AccessToken("vkid-$STAND_IN_USER_ID-$random"))
        },
        modifier = modifier.fillMaxWidth(),
    ) {
        Text("VK ID")
    }
}

/** Which title a OneTap button shows. The callers only pass it along. */
class OneTapTitleScenario

/** Analytics of the OneTap button. The stand-in sends and records nothing. */
class OneTapAnalytics {
    companion object {
        /** Reports that a button was shown; returns Unit. */
        fun j(flag: Boolean, scenario: OneTapTitleScenario, style: OneTapStyle, context: Context): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun g(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun r(error: Throwable): Any = Unit
    }
}

/** Auth-code callback: the stand-in ignores it and returns Unit. */
fun b(authCodeData: AuthCodeData, isAuthorized: Boolean): Any = Unit

/** Auth-code callback: the stand-in ignores it and returns Unit. */
fun j(authCodeData: AuthCodeData, isAuthorized: Boolean): Any = Unit

/** Failure callback: the stand-in ignores it and returns Unit. */
fun d(oAuth: OneTapOAuth, fail: VKIDAuthFail): Any = Unit

/** Failure callback: the stand-in ignores it and returns Unit. */
fun h(oAuth: OneTapOAuth, fail: VKIDAuthFail): Any = Unit
