package app.provider

/**
 * What the return screen shows below its tabs ([ReturnViewState.returnState]): the form, or the
 * return being sent.
 */
sealed interface ReturnScreenState

/** The form: as the screen opens, and again after a send that failed. */
object InitialScreenState : ReturnScreenState

/** A return is being sent; the submit button is off meanwhile. */
object SendingScreenState : ReturnScreenState
