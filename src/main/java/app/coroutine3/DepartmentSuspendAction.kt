/*
 * Runs one of four suspend bodies, chosen by label. Each body is a state machine that uses index
 * as its resume point. Labels 0, 1 and 3 pass an ActionCoroutine, built with codes 24, 25 and 27,
 * to host.onAction. Label 2 passes a DepartmentEffect built from EffectTarget to
 * host.departmentStore.d. invoke first gets a new instance with the same host and label from
 * create and then starts it with invokeSuspend(Unit), so each call begins with index 0.
 */
package app.coroutine3

import app.flow.ActionCoroutine
import targets.EffectTarget

/**
 * Coroutine bodies of the department screen; [label] selects which one runs.
 */
class DepartmentSuspendAction(
    val host: DepartmentViewModel,
    completion: ap.c_2?,
    val label: Int
) : cp.i_2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not run yet, and 1 means the awaited call was already made. Resuming
     * with any other non-zero value throws IllegalStateException.
     */
    var index: Int = 0

    /**
     * Labels 0, 1 and 2 are copied as they are. Any other label, including negative ones, becomes
     * 3, which invokeSuspend handles in its else branch. The value argument is not used.
     */
    override fun create(value: Any?, completion: ap.c_2): ap.c_2 {
        return when (label) {
            0 -> DepartmentSuspendAction(host, completion, 0)
            1 -> DepartmentSuspendAction(host, completion, 1)
            2 -> DepartmentSuspendAction(host, completion, 2)
            else -> DepartmentSuspendAction(host, completion, 3)
        }
    }

    /**
     * The scope is passed to create, which ignores it, so each invocation depends only on host,
     * label and the given continuation.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val label = this.label
        val completion = continuation as ap.c_2
        return when (label) {
            0 -> (create(scope, completion) as DepartmentSuspendAction).invokeSuspend(Unit)
            1 -> (create(scope, completion) as DepartmentSuspendAction).invokeSuspend(Unit)
            2 -> (create(scope, completion) as DepartmentSuspendAction).invokeSuspend(Unit)
            else -> (create(scope, completion) as DepartmentSuspendAction).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                val coroutineSuspended = bp.a_2.COROUTINE_SUSPENDED
                val state = this.index
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On the resume path the body does nothing more than call M on result and then
                    // return Unit.
                    dk.g_2.M(result)
                } else {
                    // M is called on result before any work on the first run too, so both paths
                    // treat result the same way before going on.
                    dk.g_2.M(result)
                    val action = ActionCoroutine(2, null, 24)
                    // index is set to 1 before onAction is called. If onAction suspends, the later
                    // resume then takes the state-1 path instead of sending the action again.
                    this.index = 1
                    // When onAction returns the suspension marker, it is passed up unchanged.
                    // Otherwise the body finishes with Unit in the same call.
                    if (host.onAction(action, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            1 -> {
                val coroutineSuspended = bp.a_2.COROUTINE_SUSPENDED
                val state = this.index
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dk.g_2.M(result)
                } else {
                    dk.g_2.M(result)
                    // Same as label 0, but the ActionCoroutine is built with code 25.
                    val action = ActionCoroutine(2, null, 25)
                    this.index = 1
                    if (host.onAction(action, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            2 -> {
                val coroutineSuspended = bp.a_2.COROUTINE_SUSPENDED
                val state = this.index
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dk.g_2.M(result)
                } else {
                    dk.g_2.M(result)
                    // store.d receives this continuation first and the effect second. Its return
                    // value is compared with the suspension marker just as onAction's is in the
                    // other branches.
                    val store = host.departmentStore
                    val effect = DepartmentEffect(EffectTarget)
                    this.index = 1
                    if (store.d(this, effect) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            else -> {
                val coroutineSuspended = bp.a_2.COROUTINE_SUSPENDED
                val state = this.index
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dk.g_2.M(result)
                } else {
                    dk.g_2.M(result)
                    // Same as label 0, but the ActionCoroutine is built with code 27. Every label
                    // not matched above runs this branch.
                    val action = ActionCoroutine(2, null, 27)
                    this.index = 1
                    if (host.onAction(action, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }
}
