/*
 * Coroutine body that sends an EditOrderAction built from an AvailableOperations value to a
 * ZenmeVelViewModel through updateState. create copies the captured presenter and operations into
 * a fresh instance bound to the new continuation, invoke builds that instance and runs its
 * invokeSuspend with Unit, and invokeSuspend performs the update.
 */
package courier.tracking;

import app.order.edit.EditOrderAction;

import kotlinx.coroutines.CoroutineScope;

import ru.lanlalix.domain.entity.order.change.AvailableOperations;

import kotlin.Unit;

public final class OperationsChangeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final AvailableOperations operations;
    public final ZenmeVelViewModel presenter;

    public OperationsChangeCoroutine(ZenmeVelViewModel presenter, AvailableOperations availableOperations, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.presenter = presenter;
        this.operations = availableOperations;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object context, kotlin.coroutines.Continuation completion) {
        return new OperationsChangeCoroutine(this.presenter, this.operations, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OperationsChangeCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, so a failed start never reaches
        // updateState.
        kotlin.ResultKt.throwOnFailure(obj);
        // The body never suspends: it posts one EditOrderAction in mode 1 and returns Unit.INSTANCE.
        this.presenter.updateState(new EditOrderAction(this.operations, 1));
        return Unit.INSTANCE;
    }
}
