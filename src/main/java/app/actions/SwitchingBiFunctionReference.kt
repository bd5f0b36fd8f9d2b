/*
 * Routes two-argument calls to one of several bodies chosen by dispatchId, each casting the stored
 * receiver and both arguments to the types that body needs, so a mismatched value fails with a
 * ClassCastException. Two bodies follow focus changes on a node by attaching or releasing a pinned
 * handle. Most of the others forward a department selection, open navigation, or record whether a
 * serialized element is nullable. Every body returns Unit except the nullability one, which
 * returns its Boolean.
 */
package app.actions

import android.content.Context
import departmentlist.DepartmentsListPresenterLike
import app.returnorder.map.DepartmentsMapViewModel
import departments3.DepartmentsViewModel
import app.serialization.TypeDescriptor
import focus.FocusStateHolder
import focus.FocusStatus
import interaction.EventCancel
import interaction.EventToken
import json.JsonOption
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import navhost.FragmentNavigation
import navigation.NavigationUtils
import node.NodeHelpers
import observers.ObserverLambda
import app.payment.ActionPaymentBottomDialogToWebViewPaymentFragment
import pinning.PinHandle
import app.dispatch.ScopeRegistry
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.departments.detail.DepartmentDetailFragment
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.payment.PaymentBottomDialog
import views.ViewPresenter

class SwitchingBiFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val dispatchId: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (dispatchId) {

            // Acts only while the node is attached and the focused flag differs between the old
            // and new state, so passing the same state twice has no side effects.
            0 -> {
                val focusState = p1 as FocusStateHolder
                val newFocusState = p2 as FocusStateHolder

                val r = receiver as OpenDialogLambda

                if (r.isAttached) {
                    val isFocused = (newFocusState as FocusStatus).isFocused
                    if (isFocused != (focusState as FocusStatus).isFocused) {
                        r.onFocusChange?.invoke(isFocused)

                        if (isFocused) {
                            // On gain, a coroutine is launched on the node's own scope before the
                            // pin handle is obtained.
                            r.scope().launch(block = FocusCoroutine(r, null, 1))
                            // The holder starts out null and is read only after onAttach returns;
                            // if the callback leaves it empty, nothing is started and pinHandle
                            // becomes null.
                            val holder = Ref.ObjectRef<PinHandle?>()
                            NodeHelpers.onAttach(r, NodeLambda(1, holder, r))
                            val handle = holder.element
                            handle?.start()
                            r.pinHandle = handle

                            // On gain, refreshFocus runs only when a coordinator exists and its
                            // state reports attached; on loss, it always runs after the handle is
                            // stopped.
                            val coordinator = r.coordinator
                            if (coordinator != null && coordinator.state().isAttached) {
                                r.refreshFocus()
                            }
                        } else {
                            r.pinHandle?.stop()
                            r.pinHandle = null
                            r.refreshFocus()
                        }
                        NodeHelpers.invalidate(r)

                        // Events are sent only when a channel is set; without one, focusToken
                        // stays unchanged.
                        val channel = r.interactionChannel
                        if (channel != null) {
                            if (isFocused) {
                                val previousToken = r.focusToken
                                // Cancel the previous focus interaction before emitting a new one.
                                if (previousToken != null) {
                                    r.sendToChannel(channel, EventCancel(previousToken))
                                    r.focusToken = null
                                }

                                // The new token is stored so that the next change in either
                                // direction can cancel exactly this interaction.
                                val token = EventToken()
                                r.sendToChannel(channel, token)
                                r.focusToken = token
                            } else {
                                // Losing focus cancels and forgets any open token; when no token
                                // is stored, the channel gets no event.
                                val previousToken = r.focusToken
                                if (previousToken != null) {
                                    r.sendToChannel(channel, EventCancel(previousToken))
                                    r.focusToken = null
                                }
                            }
                        }
                    }
                }
                Unit
            }

            // Ids 1 and 2 share this body, and the pairs 5 and 6, 7 and 8, and 10 and 11 forward
            // the model and selected flag unchanged in the same way to other receiver types.
            1, 2 -> {
                val model = p1 as DepartmentModel
                val selected = p2 as Boolean
                (receiver as DepartmentsListPresenterLike).selectDepartment(model, selected)
                Unit
            }

            3 -> {
                val point = p1 as LatLon
                val label = p2 as String
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so ids 3 and 4 must run while it is attached.
                val context: Context = (receiver as DepartmentDetailFragment).requireContext()
                NavigationUtils.openMapNavigation(context, point, label)
                Unit
            }

            4 -> {
                val from = p1 as LatLon
                val to = p2 as LatLon
                val context: Context = (receiver as DepartmentDetailFragment).requireContext()
                NavigationUtils.openRoute(context, from, to)
                Unit
            }

            5, 6 -> {
                val model = p1 as DepartmentModel
                val selected = p2 as Boolean
                (receiver as ScopeRegistry).selectDepartment(model, selected)
                Unit
            }

            7, 8 -> {
                val model = p1 as DepartmentModel
                val selected = p2 as Boolean
                (receiver as DepartmentsViewModel).selectDepartment(model, selected)
                Unit
            }

            9 -> {
                val purchaseUrl = p1 as String
                val cancelUrl = p2 as String
                val dialog = receiver as PaymentBottomDialog
                // The controller is looked up from the dialog itself, and the URLs go to the
                // action in order: purchase first, then cancel.
                NavigationUtils.performAction(
                    FragmentNavigation.findController(dialog),
                    ActionPaymentBottomDialogToWebViewPaymentFragment(purchaseUrl, cancelUrl),
                )
                Unit
            }

            10, 11 -> {
                val model = p1 as DepartmentModel
                val selected = p2 as Boolean
                (receiver as DepartmentsMapViewModel).selectDepartment(model, selected)
                Unit
            }

            12 -> {
                val desc = p1 as TypeDescriptor
                val index = (p2 as Number).toInt()
                val option = receiver as JsonOption
                // isNull is true only for a required element with a nullable descriptor; an
                // optional element at index 2 gives false even if its type is nullable.
                val isNull =
                    if (!desc.isElementOptional(index)) {
                        desc.getElementDescriptor(index).isNullable
                    } else {
                        false
                    }
                // The value is both stored on the option and returned as this body's result.
                option.isNull = isNull
                isNull
            }

            else -> {
                // Uses the same attach and focus-change guard as id 0, but manages only the
                // subscription, with no coroutine, refresh, invalidation or events.
                val focusState = p1 as FocusStateHolder
                val newFocusState = p2 as FocusStateHolder

                val r = receiver as ViewPresenter

                if (r.isAttached) {
                    val isFocused = (newFocusState as FocusStatus).isFocused
                    if (isFocused != (focusState as FocusStatus).isFocused) {
                        if (isFocused) {
                            // As in id 0, a handle is started and stored only if the callback
                            // filled the holder; otherwise subscription is set to null.
                            val holder = Ref.ObjectRef<PinHandle?>()
                            NodeHelpers.onAttach(r, ObserverLambda(24, holder, r))
                            val handle = holder.element
                            handle?.start()
                            r.subscription = handle
                        } else {
                            r.subscription?.stop()
                            r.subscription = null
                        }
                    }
                }
                Unit
            }
        }
}
