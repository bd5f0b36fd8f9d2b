/*
 * Hand-written SuspendLambda that carries five unrelated bodies for several view models, chosen by
 * stage 0 to 4; any other stage value takes the stage 4 branch. create copies the captured
 * receiver, flag and payload into a fresh instance, storing the lambda argument as receiver for
 * stages 1 and 2. invoke then runs invokeSuspend directly. No body suspends: stages 0 and 3 act on
 * a view model and give Unit, while 1, 2 and 4 return a copied state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.presentation

import androidx.lifecycle.ViewModel
import app.order.change.OrderChangeViewModel
import app.order.change.OrderSelectedAction
import app.payment.dialog.PaymentState
import app.payment.dialog.PaymentViewModel
import auth.PhoneInputState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import message.MessageData
import orderdetail.OrderDetailData
import orderdetail.OrderDetailViewModel
import ui.text.TextInputPlatform

/**
 * Suspend block shared by several view models; [stage] selects which body runs.
 */
class ViewModelCoroutine : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    @JvmField
    val stage: Int

    /**
     * Holds the view model for stages 0, 3 and 4; the second constructor leaves it null, and
     * create then fills it with the state to copy for stages 1 and 2.
     */
    @JvmField
    var receiver: Any? = null

    @JvmField
    val enabled: Boolean

    /**
     * Stage data: a TextInputPlatform for 0, raw phone text for 1, the OrderDetailViewModel for 2,
     * a segment id for 3 and a receiver email for 4.
     */
    @JvmField
    val payload: Any?

    constructor(
        viewModel: ViewModel?,
        enabled: Boolean,
        payload: Any?,
        completion: Continuation<Any?>?,
        stage: Int,
    ) : super(2, completion) {
        this.stage = stage
        this.receiver = viewModel
        this.enabled = enabled
        this.payload = payload
    }

    constructor(
        payload: Any?,
        enabled: Boolean,
        completion: Continuation<Any?>?,
        stage: Int,
    ) : super(2, completion) {
        this.stage = stage
        this.payload = payload
        this.enabled = enabled
    }

    /**
     * Fixes stage to 3, so the segment id is always read as the payload.
     */
    constructor(
        viewModel: OrderChangeViewModel?,
        segmentId: String?,
        enabled: Boolean,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.stage = 3
        this.receiver = viewModel
        this.payload = segmentId
        this.enabled = enabled
    }

    /**
     * Each call builds a new instance tied to the given completion and leaves this one's fields
     * unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (stage) {
            0 -> {
                val viewModel = receiver as BaseViewModel
                val textInputPlatform = payload as TextInputPlatform?
                ViewModelCoroutine(viewModel, enabled, textInputPlatform, continuation, 0)
            }

            1 -> {
                val coroutine = ViewModelCoroutine(payload as String, enabled, continuation, 1)
                coroutine.receiver = value
                coroutine
            }

            2 -> {
                val coroutine = ViewModelCoroutine(payload as OrderDetailViewModel, enabled, continuation, 2)
                coroutine.receiver = value
                coroutine
            }

            3 -> ViewModelCoroutine(receiver as OrderChangeViewModel, payload as String, enabled, continuation)

            else -> {
                val viewModel = receiver as PaymentViewModel
                val receiverEmail = payload as String
                ViewModelCoroutine(viewModel, enabled, receiverEmail, continuation, 4)
            }
        }
    }

    /**
     * Stages 0 and 3 drop the body's result and return Unit; the others return the new state it
     * built.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        when (stage) {
            0 -> {
                (create(p1, p2) as ViewModelCoroutine).invokeSuspend(Result.success(Unit))
                Unit
            }

            1 -> (create(p1, p2) as ViewModelCoroutine).invokeSuspend(Result.success(Unit))

            2 -> (create(p1, p2) as ViewModelCoroutine).invokeSuspend(Result.success(Unit))

            3 -> {
                (create(p1, p2) as ViewModelCoroutine).invokeSuspend(Result.success(Unit))
                Unit
            }

            else -> (create(p1, p2) as ViewModelCoroutine).invokeSuspend(Result.success(Unit))
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any stage body runs.
        result.getOrThrow()
        return when (stage) {
            0 -> {
                val viewModel: BaseViewModel = receiver as BaseViewModel
                val textInputPlatform: TextInputPlatform? = payload as TextInputPlatform?

                viewModel.navigation.i(MessageData(enabled, textInputPlatform))
                Unit
            }

            1 -> {
                val phoneInputState: PhoneInputState = receiver as PhoneInputState
                val rawInput = payload as String

                // A non-empty input counts as a valid phone, for example "1". enabled drives both
                // showAvailableOptions and inputEnabled, and any earlier error is cleared.
                phoneInputState.copy(
                    rawInput = rawInput,
                    isValidPhone = rawInput.isNotEmpty(),
                    editing = true,
                    showAvailableOptions = enabled,
                    error = null,
                    inputEnabled = enabled
                )
            }

            2 -> {
                val orderDetailData: OrderDetailData = receiver as OrderDetailData
                val viewModel: OrderDetailViewModel = payload as OrderDetailViewModel

                val builder = viewModel.itemsBuilder
                val order = viewModel.detailExtended
                val operations = viewModel.availableOperations

                // The items are rebuilt from the view model's current detail and operations, not
                // taken from the old state.
                val list = builder.buildOrderDetailItems(order, operations)

                // The cancellation button is visible only when enabled is false.
                orderDetailData.copy(
                    items = list,
                    isOrderCancellationButtonVisible = !enabled
                )
            }

            3 -> {
                val viewModel: OrderChangeViewModel = receiver as OrderChangeViewModel
                val segment: String = payload as String

                // enabled becomes selectAll for the chosen segment.
                viewModel.onAction(
                    action = OrderSelectedAction(
                        segmentId = segment,
                        selectAll = enabled
                    )
                )
                Unit
            }

            else -> {
                val viewModel: PaymentViewModel = receiver as PaymentViewModel
                // Starts from the view model's current state; the lambda argument is not used in
                // this stage.
                val paymentState: PaymentState = viewModel.state.value
                val receiverEmail: String = payload as String

                paymentState.copy(
                    receiverEmail = receiverEmail,
                    displayFullUpdate = enabled
                )
            }
        }
    }
}
