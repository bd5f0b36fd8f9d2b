/*
 * Keeps the last loader URL as a String property persisted in the SharedPreferences this class
 * exposes as a PreferenceHolder.
 */
package app.loader

import android.content.SharedPreferences
import app.api.LoaderApi
import app.cart.CartRepositoryDefinition
import app.device.AppVersionProvider
import app.repository.LoaderRepositoryDefinition
import app.ui2.PreferenceHolder
import app.ui2.StringPreference

class LastLoaderUrlStore (
    private val loaderApi: LoaderApi,
    appVersionProvider: AppVersionProvider,
    private val loaderRepository: CartRepositoryDefinition,
    override val preferences: SharedPreferences,
) : LoaderRepositoryDefinition, PreferenceHolder {

    /**
     * Reads and writes go through the StringPreference delegate to the preferences above.
     */
    override var lastLoaderUrl: String by StringPreference("")

}
