package app.args

import app.arguments.ArgumentDelegate

/**
 * A fragment argument kept in the fragment's arguments under its property's name: the
 * [ArgumentDelegate] of the app's fragments, under the name the address input screens use.
 */
typealias FragmentArgument<T> = ArgumentDelegate<T>
