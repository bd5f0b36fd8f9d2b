package toolbar

/**
 * A toolbar that carries the "no connection" alert: screens call [setNoConnection] as the device
 * goes offline and back online.
 */
interface ConnectionAwareToolbar {

    /** Shows the alert when [show] is true, else hides it. */
    fun setNoConnection(show: Boolean)
}
