package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.device.AppVersionProvider
import app.device.PackageChecker
import app.device.PreferencesHolder
import app.di2.EnvironmentStore
import app.preferences.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * app's preference files and the holders over them, as the device and preference dispatcher
 * declares them: two private files, DPD_APP (unqualified) and PUSH_TOKEN_PREF_NAME (qualified by
 * its name), so keys in one never collide with keys in the other.
 */
val storageModule = module {
    single<SharedPreferences> { androidContext().getSharedPreferences("DPD_APP", Context.MODE_PRIVATE) }
    single<SharedPreferences>(named("PUSH_TOKEN_PREF_NAME")) {
        androidContext().getSharedPreferences("PUSH_TOKEN_PREF_NAME", Context.MODE_PRIVATE)
    }
    single { PreferencesHolder(get()) }
    single { PackageChecker(androidContext()) }
    single { AppPreferences(get()) }
    single { EnvironmentStore(get()) }
    single { AppVersionProvider(androidContext()) }
}
