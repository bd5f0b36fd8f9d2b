package app.session

import app.auth.AuthTokenStore
import org.koin.dsl.module

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val sessionModule = module {
    single { AuthTokenStore(get()) }
}
