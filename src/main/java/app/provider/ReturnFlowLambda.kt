/*
 * Packs many small callbacks into one Function1 class: caseIndex picks the branch, firstArg and
 * secondArg are the two captured values, and the invoke argument is the value the caller supplies.
 * Each branch first casts the three values to the types it expects, so a caseIndex paired with
 * arguments of other types fails with a ClassCastException. Several branches act as reducers that
 * return a copied view state (ReturnViewState, ReturnInputsState, ViewState). Others register a
 * listener or entry and return a CancelAction, adjust navigation options, or forward everything to
 * a static helper and return its result.
 */
package app.provider

import android.content.pm.ResolveInfo
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.animation.ArgumentBinding
import app.animation.RippleState
import app.animation.StateBinding
import app.animation4.SwitchFunction
import app.animation.ToggleEntry
import app.animation.ToggleResult
import app.animation.ToggleSpec
import app.builder.Builder
import app.callback.Callback
import app.customtabs.BackStackEntryInfo
import app.customtabs.DestinationGraph
import app.customtabs.NavDestinationRequest
import app.customtabs.NavGraphState
import app.customtabs.NavHostStack
import app.customtabs.RouteHost
import app.customtabs.RouteOptionsBuilder
import app.effect.CancelAction
import app.effect.ResultEntry
import app.effect.ResultHolder
import app.effect.ResultStatus
import extensions.orFalse
import app.jallera.ValueHolder
import app.keyboard.hideKeyboardFor
import app.lambda.ActionEffect
import app.lambda.RangedActionEffect
import app.lifecycle.LifecycleHolder
import app.navigation.router
import kotlin.reflect.KProperty
import orders.OrderCard
import app.orderreturn.OrderReturnTextInputs
import app.returnorder.ui.ReturnOrderHomeViewModel
import app.returnorder.map.DepartmentsMapViewModel
import app.returnorder.map.ViewState
import app.returnorder.ui.ResourceHolder
import app.returnorder.ui.ReturnInputsState
import app.ripple.RippleCoroutine
import app.seq.SeqUtils
import app.state.ArgumentFragment
import app.state.MutableStateImpl
import app.sync.SyncLock
import app.tasks.TaskLauncher
import app.tasks.TaskScope
import app.text.menu.TextMenu
import app.toggle.ToggleHolder
import ui.text.TextErrorState
import com.google.firebase.messaging.m_2
import com.monetization.ads.mediation.appopenad.c_2
import com.vk.id.internal.auth.app.SilentAuthServicesProvider
import java.io.IOException
import kotlin.jvm.internal.Ref
import ru.velrovio.sdk.databinding.FragmentPaymentInfoBinding
import ru.velrovio.sdk.helpers.SbpHelper
import ru.velrovio.sdk.models.PaymentInfoData
import ru.velrovio.sdk.network.BasicResponse
import ru.velrovio.sdk.ui.activities.tips.dialogs.DeleteCardDialogFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentInfoFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentSbpFragment
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.returnOrder.tabs.departments.list.ReturnOrderDepartmentsListDialogFragment
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdSearchToolbar
import ru.lanlalix.ui.components.OrderCardView
import yads.m24
import yads.q74
import yads.s03

/**
 * Any caseIndex outside 0 to 22, negative ones included, falls through to the else branch, which
 * then casts firstArg to SyncLock.
 */
class ReturnFlowLambda(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val tabsViewModel = firstArg as ReturnTabViewModel
                val finalTabType = secondArg as ReturnTabType
                val it = o as ReturnViewState
                // The button is enabled only when the selected tab has an inputs entry that
                // reports valid. A tab with no entry gives null, which is passed to orFalse.
                return it.copy(submitButtonEnabled = tabsViewModel.tabInputs[finalTabType]?.isValid().orFalse())
            }

            1 -> {
                val firstIdx = firstArg as SilentAuthServicesProvider
                val resolersList = secondArg as List<Any?>
                val it: ResolveInfo = o as ResolveInfo
                // Forwards the provider, the resolver list and the ResolveInfo to a static helper
                // and returns whatever it returns.
                return SilentAuthServicesProvider.c(firstIdx, resolersList, it)
            }

            2 -> {
                val f = firstArg as TextView
                val s = secondArg as TextView
                val it: List<Any?> = o as List<Any?>
                // The incoming list is cast to a list of nullable strings before both text views
                // are handed to the helper.
                return DeleteCardDialogFragment.r(f, s, it as List<String?>?)
            }

            3 -> {
                val c = firstArg as PaymentInfoFragment
                val binding = secondArg as FragmentPaymentInfoBinding
                val it = o as PaymentInfoData
                return PaymentInfoFragment.y(c, binding, it)
            }

            4 -> {
                val f = firstArg as PaymentSbpFragment
                val sbpBank = secondArg as SbpHelper.SbpBank
                val res = o as BasicResponse
                return PaymentSbpFragment.r(f, sbpBank, res)
            }

            5 -> {
                val f = firstArg as OrderReturnTextInputs
                val s = secondArg as ResourceHolder
                val it = o as ReturnInputsState
                val resources = s.resourceProvider
                val declaredValue = f.declaredValue
                // The range check works like this: 0 is invalid, 1 and 250000 are valid, and
                // 250001 is invalid. Negative values pass this check.
                val isDeclaredValueInvalid = declaredValue == 0 || declaredValue > 250000
                // A description of 255 characters passes and one of 256 sets the error. Both error
                // texts are fetched every time, so each TextErrorState carries its text even when
                // its flag is false.
                val isDescriptionTooLong = f.description.length > 255
                val descriptionErrorText = resources.getString(R.string.return_order_input_max_length_error_text)
                val descriptionError = TextErrorState(isDescriptionTooLong, descriptionErrorText)
                val email = f.email
                // An empty e-mail is not an error; a filled one must match the e-mail pattern
                val isEmailInvalid = !(email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches())
                val emailErrorText = resources.getString(R.string.return_order_input_email_invalid_error_text)
                val emailError = TextErrorState(isEmailInvalid, emailErrorText)
                // The order is copied only when the state already holds one; a null order stays
                // null. The declared value is stored as text, so 1500 becomes "1500".
                val order = it.order?.copy(
                    description = f.description,
                    email = f.email,
                    declaredValue = f.declaredValue.toString(),
                )
                // Returns a new state with the order and all three validation results; the
                // incoming state is not changed.
                return it.copy(
                    order = order,
                    descriptionError = descriptionError,
                    emailError = emailError,
                    isDeclaredValueInvalid = isDeclaredValueInvalid,
                )
            }

            6 -> {
                val f = firstArg as DpdSearchToolbar
                val s = secondArg as ReturnOrderDepartmentsListDialogFragment
                val v = o as View
                // The keyboard is hidden for the toolbar before the dialog's router exits.
                hideKeyboardFor(f)
                router(s).exit()
                return Unit
            }

            7 -> {
                val f = firstArg as Ref.IntRef
                val s = secondArg as Ref.IntRef
                val it = o as ActionEffect
                // Remember the start of the first match and the end of the last one
                if (f.element == -1) {
                    // The value -1 marks that nothing is recorded yet, so only the first effect
                    // sets the start. Every effect then overwrites the end with its exclusive end.
                    // Example: ranges 3..5 and 10..12 leave 3 and 13.
                    f.element = (it as RangedActionEffect).range().start
                }
                s.element = (it as RangedActionEffect).range().end + 1
                return ""
            }

            8 -> {
                val f = firstArg as Pair<*, *>
                val s = secondArg as DepartmentsMapViewModel
                val it = o as ViewState
                // The second element of the pair holds the selected department. When it is null,
                // the location button is shown only if the location provider is enabled.
                val department = (f.second as ValueHolder).value
                return it.copy(
                    selectedDepartment = department as DepartmentModel?,
                    isMyLocationVisible = department == null && s.locationProvider.isEnabled(),
                )
            }

            9 -> {
                val b = firstArg as OrderCard
                val s = secondArg as OrderCardView
                val it = o as KProperty<*>
                // Passes the card's currency together with the property being set.
                OrderCardView.setCurrency(s, b, it, b.currency)
                return Unit
            }

            10 -> {
                val f = firstArg as OrderReturnTextInputs
                val s = secondArg as ReturnOrderHomeViewModel
                val it = o as ReturnInputsState
                val length = f.comment.length
                val resources = s.resourceProvider.context.resources
                return it.copy(
                    isCommentLimitReached = length >= resources.getInteger(R.integer.default_text_input_length),
                )
            }

            11 -> {
                val addressError = firstArg as String?
                val s = secondArg as ReturnOrderHomeViewModel
                val it = o as ReturnInputsState
                // A supplied message takes priority; a null one falls back to the default suggest
                // error string. The error flag is true either way.
                val message = addressError
                    ?: s.resourceProvider.getString(R.string.return_order_address_suggest_error_text)
                return it.copy(addressError = TextErrorState(true, message))
            }

            12 -> {
                val f = firstArg as s03
                val m = secondArg as m24
                val handler = o as q74
                // Passes both captured values and the argument to c_2.a and returns its result.
                return c_2.a(f, m, handler)
            }

            13 -> {
                val f = firstArg as Callback
                val s = secondArg as Callback?
                val it = o as TextMenu
                f.invoke()
                // The first callback always runs. The optional second callback decides whether the
                // menu closes, so its result must be a Boolean or the cast fails. With no second
                // callback the menu always closes.
                val shouldClose = if (s != null) s.invoke() as Boolean else true
                if (shouldClose) {
                    it.close()
                }
                return Unit
            }

            14 -> {
                val eventLoop = firstArg as StateBinding
                val r = secondArg as ArgumentBinding
                val it = o as ArgumentFragment
                // Registers the binding and sets the active state to true, then returns a
                // CancelAction built from code 9 and the same two objects.
                eventLoop.registry.register(r)
                (eventLoop.activeState as MutableStateImpl).value = true
                return CancelAction(9, eventLoop, r)
            }

            15 -> {
                val state = firstArg as TaskScope
                val rippleState = secondArg as RippleState
                val it = o as ArgumentFragment
                // Launches a RippleCoroutine for the ripple state in the task scope and returns a
                // new ToggleResult.
                TaskLauncher.launch(state, null, RippleCoroutine(rippleState, null), 1)
                return ToggleResult()
            }

            16 -> {
                val state = firstArg as RippleState
                val rippleState = secondArg as RippleState
                val it = o as ArgumentFragment
                // Adds the second ripple state to the first one's listeners and returns a
                // CancelAction built from that same pair.
                state.listeners.add(rippleState)
                return CancelAction(10, state, rippleState)
            }

            17 -> {
                val state = firstArg as RippleState
                val toggleSpec = secondArg as ToggleSpec
                val it = o as ArgumentFragment
                // Returns a CancelAction built from the state and spec, without registering
                // anything.
                return CancelAction(11, state, toggleSpec)
            }

            18 -> {
                val f = firstArg as RippleState
                val s = secondArg as ToggleEntry
                val it = o as ArgumentFragment
                // Adds the entry to the state's toggle entries and returns a CancelAction built
                // from the pair.
                f.toggleEntries.add(s)
                return CancelAction(12, f, s)
            }

            19 -> {
                val f = firstArg as ToggleHolder
                val s = secondArg as ResultHolder
                val result = o as ResultStatus
                val entry = ResultEntry(s, result)
                (f.state as MutableStateImpl).value = entry
                return Unit
            }

            20 -> {
                val f = firstArg as NavDestinationRequest
                val controller = (secondArg as RouteHost).controller
                val it = o as RouteOptionsBuilder
                val anim = it.anim
                // Both transition animation values are set to 0 before any pop-up decision is
                // made.
                anim.enter = 0
                anim.exit = 0
                if (f is DestinationGraph) {
                    // Pop up to the start destination when the current parent is outside the target hierarchy
                    val iterator = SeqUtils.generate(SwitchFunction(24), f).iterator()
                    // Walks the sequence generated from the target. If an element equals the
                    // current destination's parent, the loop stops and popUpTo stays unset. If the
                    // sequence runs out, popUpTo is set to the id of the last element of the
                    // sequence generated from the controller's graph.
                    while (true) {
                        if (!iterator.hasNext()) {
                            val graph = controller.graph()
                            it.popUpToId =
                                (SeqUtils.last(SeqUtils.generate(SwitchFunction(25), graph)) as NavDestinationRequest).descriptor.id
                            // Inclusive makes the popUpTo destination itself leave the stack as
                            // well.
                            it.inclusive = true
                            break
                        }
                        val destination = iterator.next() as NavDestinationRequest
                        val current = controller.currentDestination()
                        if (destination == current?.parent) {
                            break
                        }
                    }
                }
                return Unit
            }

            21 -> {
                val f = firstArg as NavHostStack
                val s = secondArg as NavGraphState
                val info = o as BackStackEntryInfo
                val arguments = info.savedArguments
                var destination = info.destination
                if (destination == null) {
                    destination = null
                }
                var result: Any? = null
                if (destination != null) {
                    // The saved arguments are converted to a bundle for navigation. A null target
                    // leaves the result null.
                    val target = f.navigate(destination, arguments.toBundle(), s)
                    if (target != null) {
                        // When navigation returns the same destination, the original entry is
                        // reused. Otherwise a new entry is created for the target, with its
                        // default arguments merged into the saved ones.
                        result = if (target == destination) {
                            info
                        } else {
                            f.state().createEntry(target, target.addDefaultArguments(arguments.toBundle()))
                        }
                    }
                }
                return result
            }

            22 -> {
                val f = firstArg as LifecycleHolder
                val s = secondArg as String?
                val b = o as Builder
                // The string is stored under KEY before attach is called with the same value; the
                // branch always returns null.
                b.put(LifecycleHolder.KEY, s)
                f.attach(b, s)
                return null
            }

            else -> {
                val f = firstArg as SyncLock
                val s = secondArg as m_2
                val it = o as IOException
                // The exception itself is not read; s.d() runs while holding the lock on f.
                synchronized(f) {
                    s.d()
                }
                return Unit
            }
        }
    }
}
