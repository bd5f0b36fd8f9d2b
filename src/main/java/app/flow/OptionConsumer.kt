/*
 * Feeds Rx emissions into coroutines on the view model's scope: with kind 0 the whole holder goes
 * to OptionUpdateCoroutine with 3, otherwise the held Profile goes with 4.
 */
package app.flow

import androidx.lifecycle.viewModelScope
import common.ValueHolder
import kotlinx.coroutines.launch
import options.OptionUpdateCoroutine
import profile.Profile

class OptionConsumer(private val viewModel: ProfileViewModel,
                     private val kind: Int) : io.reactivex.rxjava3.functions.Consumer<ValueHolder<*>> {

    override fun accept(value: ValueHolder<*>) {
        // Any non-zero kind takes the profile branch; a null value launches nothing, and a value
        // that is not a Profile makes the cast throw.
        when (kind) {
            0 -> viewModel.viewModelScope.launch { OptionUpdateCoroutine(viewModel, value, 3).run() }
            else -> (value.value as Profile?)?.let { profile ->
                viewModel.viewModelScope.launch { OptionUpdateCoroutine(viewModel, profile, 4).run() }
            }
        }
    }
}
