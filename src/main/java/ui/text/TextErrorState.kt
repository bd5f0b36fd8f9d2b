/*
 * Holds whether a text field is in error and its message.
 */
package ui.text

data class TextErrorState(
                               val isError: Boolean = false,
                               val text: String = "")
