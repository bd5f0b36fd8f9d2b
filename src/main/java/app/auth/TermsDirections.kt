package app.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import app.device.StringResolver
import app.di2.EnvironmentStore
import org.koin.java.KoinJavaComponent
import ru.lanlalix.recipient.R

/**
 * The phone log-in screen's action to the terms of use, which open in the in-app web view. It
 * carries no values of its own, so every instance is the same direction: the page is the server's
 * [TERMS_PATH] (no file names the terms' address; the path is this project's own, which the
 * backend stand-in serves), under the title "Пользовательское соглашение".
 */
class TermsDirections : NavDirections {
    override val actionId: Int = R.id.action_phoneInputFragment_to_termsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", KoinJavaComponent.get<EnvironmentStore>(EnvironmentStore::class.java).buildUrl(TERMS_PATH))
            putString("title", KoinJavaComponent.get<StringResolver>(StringResolver::class.java).resolve(R.string.user_agreement))
        }

    override fun equals(other: Any?): Boolean = other is TermsDirections

    override fun hashCode(): Int = actionId

    override fun toString(): String = "ActionPhoneInputFragmentToTermsFragment"

    private companion object {
        /** The terms' page on the app's server. */
        const val TERMS_PATH = "/api/pages/terms"
    }
}
