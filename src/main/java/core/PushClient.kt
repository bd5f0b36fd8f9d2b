package core

import app.auth2.AuthController
import app.auth2.LoginDataModel

/**
 * The push SDK's facade for the app: what the app tells the SDK about its user. [auth] gives the
 * subscriber side, which logs the device in at the push server under the user's id.
 */
class PushClient(authController: AuthController) {
    private val auth = Auth(authController)

    fun auth(): Auth = auth

    /** The subscriber side of the facade, handing on to the SDK's [AuthController]. */
    class Auth(private val authController: AuthController) {
        /**
         * Logs the device in under [loginData]'s id and id type: [AuthController.performLogin]
         * runs the registration (`device/registration`, id and type encrypted with the server's
         * key) through the SDK's crash preventer, in the background; nothing is sent before the
         * device itself has registered with the push server.
         */
        fun updateSubscriber(loginData: LoginDataModel) {
            authController.performLogin(loginData)
        }
    }
}
