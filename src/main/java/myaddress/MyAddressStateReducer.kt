/*
 * Holds several unrelated lambdas in one class; kind picks the branch, and each branch reads its
 * own meaning into payload, owner and flag. Kind 0 rebuilds the address view state from a list, 1
 * prepends an info item to a change-address list, and 2 forwards a text change under a length cap.
 * Kind 3 stores and forwards a checked value, 4 fills a receiver with a description and an action,
 * and any other kind builds an InputState by comparing digits.
 */
package myaddress

import app.presentation.BaseViewModel

import changeaddress.ChangeAddressState
import changeaddress.ChangeAddressViewModel

import e3.u_2
import e3.w_2
import e3.y_2

import app.core.z0

import infoitem.InfoItem

import input.InputState
import input.InputViewModel

import ru.lanlalix.recipient.R

import app.ui.components.b2_2
import app.ui.components.c2_2

class MyAddressStateReducer(
    private val kind: Int,
    private val payload: Any?,
    private val owner: Any?,
    private val flag: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Puts the view model in payload and the list in owner, which is how kind 0 casts them.
     */
    constructor(viewModel: BaseViewModel, list: List<*>, flag: Boolean, kind: Int) : this(kind, viewModel, list, flag)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = payload as MyAddressViewModel
                val list = owner as List<*>
                // The incoming state is only cast, never read; the new state is built from the
                // list alone.
                value as MyAddressViewState
                return MyAddressViewState(MyAddressViewModel.toAddressItems(viewModel, list, flag))
            }

            1 -> {
                val viewModel = payload as ChangeAddressViewModel
                val list = owner as MutableList<Any?>
                val stringProvider = viewModel.stringProvider
                // Inserting at index 0 puts the info item first; the list that was passed in is
                // changed in place and then wrapped in the state.
                list.add(0, InfoItem(R.drawable.ic_alarm, R.color.black,
                    if (flag) stringProvider.getString(R.string.change_address_info_when_delivering)
                    else stringProvider.getString(R.string.change_address_info)))
                return ChangeAddressState(list)
            }

            2 -> {
                val current = payload as String?
                val callback = owner as Function1<String, Any?>
                val text = value as String
                if (flag) {
                    // The limit is 9 characters with flag and 10 without. For example, a
                    // 10-character text is forwarded only when flag is false, and a text equal to
                    // current is never forwarded.
                    if (text.length <= 9 && text != current) {
                        callback.invoke(text)
                    }
                } else if (text.length <= 10 && text != current) {
                    callback.invoke(text)
                }
                return Unit
            }

            3 -> {
                val state = payload as z0
                val callback = owner as Function1<Boolean, Any?>
                val checked = value as Boolean
                // When flag is false the value is neither stored nor forwarded.
                if (flag) {
                    state.value = checked
                    callback.invoke(checked)
                }
                return Unit
            }

            4 -> {
                val description = payload as String
                val controller = owner as c2_2
                val receiver = value as e3.z_2
                if (flag) {
                    val roleKey: y_2 = u_2.j
                    receiver.a(roleKey, e3.f_2(0))
                }
                w_2.d(receiver, description)
                val action = b2_2(controller, 0)
                receiver.a(e3.l_2.v, e3.a_2(null, action))
                return Unit
            }

            else -> {
                val text = payload as String
                val viewModel = owner as InputViewModel
                val matches: Boolean
                if (flag) {
                    // Compare only the digits of both values.
                    val digits = text.filter { Character.isDigit(it) }
                    val current = viewModel.text
                    val currentDigits = current.filter { Character.isDigit(it) }
                    // For example, "+7 (900)" and "7900" both reduce to 7900 and match; with flag
                    // false the result is always no match.
                    matches = digits == currentDigits
                } else {
                    matches = false
                }
                // Checks only the new text, not the view model's current text.
                val notEmpty = text.length > 0
                return InputState(matches, notEmpty)
            }
        }
    }
}
