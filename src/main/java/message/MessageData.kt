/*
 * One message to show: optional title and text, a snackbar type (full screen by default), an
 * optional retry id and a bottom-view flag.
 */
package message

import snackbar.SnackbarType

data class MessageData(
  val title: String? = null,
  val message: String? = null,
  val type: SnackbarType = SnackbarType.FULL_SCREEN,
  val retryId: String? = null,
  val respectBottomView: Boolean = true,
)
