package app.session

import app.auth.AuthTokenStore
import session.logout.SessionManager
import org.koin.dsl.module

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val sessionModule = module {
    single { AuthTokenStore(get()) }
    // The signed-in user: profile, token, push registration; logout clears the orders' store.
    single { SessionManager(get(), get(), get(), get(), get()) }
}
