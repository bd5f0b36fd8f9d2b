package app.auth2

import com.elvevan.android.push_lite.utils.getDeviceModel as deviceModel
import com.elvevan.android.push_lite.utils.getDeviceName as deviceName

/**
 * The device's name and model as the push server's log-in request (`device/registration`) sends
 * them: the same values the SDK reports at its own device registration.
 */
class AuthTokenBuilder {
    /** The device's user name from the build (`Build.USER`), quotes removed. */
    fun getDeviceName(): String = deviceName()

    /** Manufacturer and model (`Build.MANUFACTURER Build.MODEL`), quotes removed. */
    fun getDeviceModel(): String = deviceModel()
}
