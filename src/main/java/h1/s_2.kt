package h1

import androidx.compose.runtime.Composer

/** The composer under its short name: Compose runtime's public [Composer]. */
typealias s_2 = Composer

/**
 * Whether a restartable group's body runs: Compose's `shouldExecute`, which the runtime in use
 * does not have yet; its answer is the same, the parameters changed or the composer isn't skipping.
 */
fun s_2.R(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** Hands on to [Composer.skipToGroupEnd]. */
fun s_2.U() = skipToGroupEnd()

/** Hands on to [Composer.changed] for an object. */
fun s_2.f(value: Any?): Boolean = changed(value)
