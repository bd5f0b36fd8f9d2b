/*
 * Checkout screen state: a loading flag, the loaded sending data, and an error text and flag.
 */
package checkout

import app.sending.SendingData

data class SendState(
  val isLoading: Boolean,
  val sendingData: SendingData?,
  val errorText: String?,
  val isError: Boolean,
) {

  companion object {

    /**
     * Sets loading and data, clears isError but carries errorText over unchanged.
     */
    fun SendState.withLoading(isLoading: Boolean, sendingData: SendingData?) = copy(
      isLoading = isLoading,
      isError = false,
      errorText = this.errorText,
      sendingData = sendingData,
    )
  }
}
