package app.main

import app.device.SchedulersKt
import app.update.dialog.VpnPreferences
import org.koin.dsl.module

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val appModule = module {
    single { VpnPreferences(get()) }
    single { SchedulersKt() }
}
