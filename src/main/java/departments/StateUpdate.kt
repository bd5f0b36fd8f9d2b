/*
 * Builds a one-argument function from items and a conversationId; the id picks whether invoke
 * makes a new state around items or hands each item to its argument, and the inner lambda runs at
 * once, so invoke returns its value.
 */
package departments

import state.ReturnState

import ui.compose.d1_2
import ui.compose.e1_2

public class StateUpdate(
    val items: ArrayList<Any?>,
    val conversationId: Int,
) : (Any?) -> Any? {
    public override operator fun invoke(p1: Any?): Any? {
        return {
            // Ids 0 and 1 do the same thing: keep the prior showEmptyView and swap in items; a
            // non-ViewState p1 throws ClassCastException.
            when (conversationId) {
                0 -> {
                    val state = p1 as ViewState
                    val showEmptyView = state.showEmptyView
                    ViewState(items, showEmptyView)
                }

                1 -> {
                    val state = p1 as ViewState
                    val showEmptyView = state.showEmptyView
                    ViewState(items, showEmptyView)
                }

                2 -> {
                    val list = items
                    val scope = p1 as d1_2
                    var i = 0
                    val size = list.size

                    // Each item must be an e1_2, and this branch returns Unit.
                    while (i < size) {
                        d1_2.k(scope, list[i] as e1_2, 0, 0)
                        i++
                    }
                    Unit
                }

                3 -> {
                    // The cast only checks p1's type; the new state is built from items alone.
                    p1 as ReturnState
                    ReturnState(items)
                }

                else -> {
                    // Any other id, negatives included, calls i instead of k.
                    val list = items
                    val scope = p1 as d1_2
                    var i = 0
                    val size = list.size

                    while (i < size) {
                        d1_2.i(scope, list[i] as e1_2, 0, 0)
                        i++
                    }

                    Unit
                }
            }
        }()
    }
}
