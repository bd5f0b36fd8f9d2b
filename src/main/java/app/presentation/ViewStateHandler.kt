/*
 * LiveData observer that forwards values to a BaseLoadingFragment. Flag 0 casts each value to
 * MessageData for showError. Any other flag casts it to LoadingState.
 */
package app.presentation

import androidx.lifecycle.Observer
import message.LoadingState
import message.MessageData

class ViewStateHandler(
    private val target: BaseLoadingFragment<*>,
    private val flag: Int
) : Observer<Any?> {
    override fun onChanged(input: Any?) {
        when (flag) {
            0 -> target.showError(input as MessageData)
            else -> {
                val data = input as LoadingState
                val type = data.type
                val show = data.isLoading
                // A null type goes to plain showLoading, and any type goes to showLoadingOfType.
                if (type == null) {
                    target.showLoading(show)
                } else {
                    target.showLoadingOfType(show, type)
                }
            }
        }
    }
}
