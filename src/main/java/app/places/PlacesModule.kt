package app.places

import org.koin.dsl.module

/**
 * One of the 20 Koin modules that BaseApplication starts through SwitchLambda kind 6. It holds the
 * definitions of its part that are in the build.
 */
val placesModule = module {
}
