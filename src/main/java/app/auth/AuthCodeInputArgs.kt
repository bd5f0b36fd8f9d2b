/*
 * Holds the navigation arguments for the code input screen and rebuilds them from a Bundle:
 * fromBundle requires the "authData" key, checks that AuthData is Parcelable or Serializable, and
 * rejects a null value, each case with its own exception.
 */
package app.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.lanlalix.features.auth.phone.model.AuthData

data class AuthCodeInputArgs(
    val authData: AuthData
) : NavArgs {

    override fun toString(): String = "SmsCodeInputFragmentArgs(authData=$authData)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthCodeInputArgs {
            // The class loader must be set before reading the value so the bundle can resolve
            // AuthData's class when it unparcels.
            bundle.setClassLoader(AuthCodeInputArgs::class.java.classLoader)
            if (!bundle.containsKey("authData"))
                throw IllegalArgumentException("Required argument \"authData\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(AuthData::class.java) &&
                !Serializable::class.java.isAssignableFrom(AuthData::class.java)
            )
                throw UnsupportedOperationException(AuthData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // A present key holding null passes the containsKey check and is rejected here.
            val authData = bundle.get("authData") as AuthData?
                ?: throw IllegalArgumentException("Argument \"authData\" is marked as non-null but was passed a null value.")

            return AuthCodeInputArgs(authData)
        }
    }
}
