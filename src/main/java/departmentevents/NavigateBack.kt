package departmentevents

/**
 * Where a NavigateEvent of the terminal list goes once a terminal is picked: back to the return
 * form, past the terminal map.
 */
object NavigateBack
