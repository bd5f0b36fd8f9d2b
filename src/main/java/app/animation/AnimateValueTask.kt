/*
 * Runs one of five suspendable jobs, chosen by kind: an AnimState animation toward amount, run
 * through MutateBlock at default priority (0); a semantics scroll by offset that returns the
 * consumed vertical distance (1); settling a sheet's draggable state (2); moving an
 * AnimatableValue to either amount or zero (3); and settling a SwipeState (any other kind). invoke
 * calls create to build a fresh instance tied to the given completion, then starts it through
 * invokeSuspend. Each kind is a small state machine: label records where to resume after a call
 * returned COROUTINE_SUSPENDED, and getOrThrow on the resumed result rethrows any failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import anchored.AnimateToBlock
import app.animation4.AnimatableValue
import coroutines.Builders
import errors.Exceptions
import foundation.MutateBlock
import foundation.Priority
import geometry.PackedOffset
import scroll.ScrollSemanticsTarget
import semantics.PropertyKeys
import semantics.SemanticsKeys
import sheet.SheetStateHolder
import swipe.SwipeAnimations
import swipe.SwipeState

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The kind field picks the job that create and invokeSuspend run, and source holds the object that
 * job acts on; casts back from Any? rely on each constructor pairing kind with the right source
 * type.
 */
class AnimateValueTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on first entry, then 1 or 2 after a suspension. A label that the current
     * kind never sets ends in the resume-before-invoke error.
     */
    var label = 0

    /**
     * Kind 1 only: the scroll amount is not known yet, and create fills it in from the first
     * invoke argument.
     */
    constructor(source: ScrollSemanticsTarget, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 1
        this.source = source
    }

    /**
     * Used by kinds 0, 2, 3 and 4. For kinds 0 and 3 amount is a target value, and for kinds 2 and
     * 4 it is a release velocity.
     */
    constructor(source: Any?, amount: Float, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.source = source
        this.amount = amount
    }

    val kind: Int
    val source: Any?
    var amount = 0f

    /**
     * Returns a new, unstarted task of the same kind tied to completion, so one instance can be
     * invoked more than once. Only kind 1 reads value, as the scroll amount; the other kinds
     * ignore it and copy amount from this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> AnimateValueTask(source as AnimState, amount, completion, 0)
            1 -> AnimateValueTask(source as ScrollSemanticsTarget, completion).also { it.amount = (value as Number).toFloat() }
            2 -> AnimateValueTask(source as SheetStateHolder, amount, completion, 2)
            3 -> AnimateValueTask(source as AnimatableValue, amount, completion, 3)
            else -> AnimateValueTask(source as SwipeState, amount, completion, 4)
        }

    /**
     * Kind 1 converts its first argument to Float before create. Both branches then start the
     * fresh task with a successful Unit result, which is what the label-0 step expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            1 -> {
                val floatValue = (p1 as Number).toFloat()
                val continuation = p2 as Continuation<*>
                (create(floatValue, continuation) as AnimateValueTask).invokeSuspend(Result.success(Unit))
            }

            else -> (create(p1, p2 as Continuation<*>) as AnimateValueTask).invokeSuspend(Result.success(Unit))
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED

                when (label) {
                    0 -> {
                        result.getOrThrow()

                        val animState: AnimState = source as AnimState
                        val mutex = animState.animatable
                        val animation = AnimStateAnimation(animState, amount, null)
                        // Set before the call so that a resume after suspension lands in branch 1
                        // and does not start the animation a second time.
                        label = 1
                        val priority = Priority.Default
                        val outcome = Builders.runScoped(MutateBlock(priority, mutex, animation, null), this)

                        // If runScoped finished without suspending, control falls through and Unit
                        // is returned right away.
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        // Resumed after the animation: only a failure matters here, and the value
                        // itself is dropped.
                        result.getOrThrow()
                    }

                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                return Unit
            }

            1 -> {
                val target = source as ScrollSemanticsTarget
                val suspended = COROUTINE_SUSPENDED
                val value: Any?

                when (label) {
                    0 -> {
                        result.getOrThrow()

                        val scrollAmount = amount
                        val config = target.node.config
                        val key = SemanticsKeys.offsetScroll
                        // The scroll action is looked up in the node's semantics properties; when
                        // it is absent the task fails at once instead of scrolling.
                        val action = config.props.get(key) as Function2<Any?, Any?, Any?>?
                        if (action == null) {
                            throw Exceptions.create("Required value was null.")
                        }
                        // Also demands the scroll range property, so a node that lacks one fails
                        // here before the action runs.
                        target.node.config.require(PropertyKeys.scrollRange)
                        // Packs the offset (0, scrollAmount): x in the high 32 bits, y in the low 32 bits
                        val packed = (0f.toRawBits().toLong() shl 32) or (scrollAmount.toRawBits().toLong() and 0xffffffffL)
                        // Example: amount -3f gives a high half of all zeros (the raw bits of 0f)
                        // and a low half that holds the raw bits of -3f. The mask stops the
                        // sign-extending toLong from filling the x half with ones.
                        val input = PackedOffset(packed)
                        label = 1
                        // The action may suspend; if it returns at once, its PackedOffset is used
                        // directly below.
                        value = action.invoke(input, this)

                        if (value === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        // After a suspension, the action's PackedOffset arrives as the resumed
                        // result.
                        value = result.getOrThrow()
                    }

                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                // The consumed y component is kept in the low 32 bits
                return Float.fromBits(((value as PackedOffset).packed and 0xffffffffL).toInt())
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED

                when (label) {
                    0 -> {
                        result.getOrThrow()

                        val sheet: SheetStateHolder = source as SheetStateHolder
                        val velocity = amount
                        label = 1
                        val draggable = sheet.draggableState
                        val currentValue = draggable.currentValueState.value
                        // The target comes from the current drag offset, the release velocity and
                        // the value the sheet rests at now.
                        val target = draggable.computeTarget(draggable.requireOffset(), velocity, currentValue)

                        // If confirmValueChange rejects the chosen target, the sheet animates back
                        // to its current value with the same velocity.
                        val outcome = if (draggable.confirmValueChange.invoke(target) as Boolean) {
                            val block = AnimateToBlock(draggable, velocity, null, 0)
                            draggable.anchoredDrag(target, Priority.Default, block, this)
                        } else {
                            val block = AnimateToBlock(draggable, velocity, null, 0)
                            draggable.anchoredDrag(currentValue, Priority.Default, block, this)
                        }

                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                return Unit
            }

            3 -> {
                val suspended = COROUTINE_SUSPENDED

                when (label) {
                    0 -> {
                        result.getOrThrow()

                        // Widened to Double because the threshold below is computed in Double.
                        val current = ((source as AnimatableValue).currentValue() as Number).toFloat().toDouble()
                        val targetValue = amount

                        // Example: amount 100 gives a threshold of 40. A current value of 30
                        // animates to 100 (label 1), and 50 animates to 0 (label 2). A NaN current
                        // fails the comparison and also goes to 0.
                        if (!(current < targetValue * 0.4)) {
                            label = 2
                            val outcome = AnimatableValue.animateTo(source as AnimatableValue, 0.0f, null, null, this, 14)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else {
                            label = 1
                            val outcome = AnimatableValue.animateTo(source as AnimatableValue, targetValue, null, null, this, 14)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                    }

                    // Branches 1 and 2 only rethrow a failure from their animateTo.
                    1 -> {
                        result.getOrThrow()
                    }

                    2 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                return Unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED

                when (label) {
                    0 -> {
                        result.getOrThrow()

                        val swipeState: SwipeState = source as SwipeState
                        val velocity = amount
                        label = 1
                        val currentValue = swipeState.currentValueState.value
                        // Same settling rule as kind 2, but using the SwipeState's own target
                        // computation and its confirmStateChange check.
                        val target = swipeState.computeTarget(
                            swipeState.requireOffset(),
                            velocity,
                            currentValue,
                        )

                        val outcome = if (swipeState.confirmStateChange.invoke(target) as Boolean) {
                            SwipeAnimations.animateTo(
                                swipeState,
                                target,
                                velocity,
                                this,
                            )
                        } else {
                            SwipeAnimations.animateTo(
                                swipeState,
                                currentValue,
                                velocity,
                                this,
                            )
                        }

                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                return Unit
            }
        }
    }
}
