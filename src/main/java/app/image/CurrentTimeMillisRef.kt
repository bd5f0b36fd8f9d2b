/*
 * Holds System.currentTimeMillis as a function value.
 */
package app.image

internal object CurrentTimeMillisRef {
    val CURRENT_TIME_MILLIS: () -> Long = System::currentTimeMillis
}
