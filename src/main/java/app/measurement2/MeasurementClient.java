/*
 * Turns the platform MeasurementManager's callback API into Kotlin suspending calls. Each instance
 * method forwards to a static helper that takes the client explicitly. The status, source and
 * trigger helpers wrap the caller's continuation, give the manager an inline DispatchExecutor plus
 * a receiver built from that wrapper, and return what the wrapper yields. The caller then either
 * gets a value at once or the COROUTINE_SUSPENDED marker and resumes later. The manager is set
 * once in the constructor.
 */
package app.measurement2;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import androidx.lifecycle.y_2;

import app.coroutines.e0_2;
import app.coroutines.l_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class MeasurementClient extends fk.c_2 {
    /**
     * Platform manager the helpers call; assigned only in the constructor.
     */
    public final MeasurementManager manager;

    public MeasurementClient(MeasurementManager measurementManager) {
        this.manager = measurementManager;
    }

    public static Object removeRegistrations(MeasurementClient measurementClient, RemovalRequest removalRequest, Continuation<? super Unit> continuation) {
        new l_2(1, iu.b_2.d(continuation)).q();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }

    public static Object fetchApiStatus(MeasurementClient measurementClient, Continuation<? super Integer> continuation) {
        l_2 cancellableContinuation = new l_2(1, iu.b_2.d(continuation));
        cancellableContinuation.q();
        // DispatchExecutor(0) runs the receiver's callback inline, on whatever thread the manager
        // delivers its outcome, with no extra hop.
        measurementClient.manager.getMeasurementApiStatus(new DispatchExecutor(0), new s4.b_2(cancellableContinuation));
        // Returned unchanged: either the COROUTINE_SUSPENDED marker or a value that is already
        // ready.
        Object result = cancellableContinuation.p();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static Object registerSource(MeasurementClient measurementClient, Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        l_2 cancellableContinuation = new l_2(1, iu.b_2.d(continuation));
        cancellableContinuation.q();
        measurementClient.manager.registerSource(uri, inputEvent, new DispatchExecutor(0), new s4.b_2(cancellableContinuation));
        Object result = cancellableContinuation.p();
        // A Unit function must pass the marker back untouched so its caller suspends; any other
        // value means the call finished and becomes Unit, and the receiver's payload is dropped.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object deleteRegistrations(MeasurementClient measurementClient, WebSourceRegistrationRequest webSourceRegistrationRequest, Continuation<? super Unit> continuation) {
        // This helper does not call the manager directly: it hands a y_2 built from the client,
        // with the argument 12, to e0_2.j and applies the same marker-or-Unit rule.
        Object j = e0_2.j(new y_2(measurementClient, null, 12), continuation);
        return j == CoroutineSingletons.COROUTINE_SUSPENDED ? j : Unit.INSTANCE;
    }

    public static Object registerTrigger(MeasurementClient measurementClient, Uri uri, Continuation<? super Unit> continuation) {
        l_2 cancellableContinuation = new l_2(1, iu.b_2.d(continuation));
        cancellableContinuation.q();
        // Same wrap-and-dispatch steps as registerSource, but with no InputEvent.
        measurementClient.manager.registerTrigger(uri, new DispatchExecutor(0), new s4.b_2(cancellableContinuation));
        Object result = cancellableContinuation.p();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object submitSourceRequest(MeasurementClient measurementClient, SourceRequest sourceRequest, Continuation<? super Unit> continuation) {
        new l_2(1, iu.b_2.d(continuation)).q();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }

    public static Object submitTriggerRequest(MeasurementClient measurementClient, TriggerRequest triggerRequest, Continuation<? super Unit> continuation) {
        new l_2(1, iu.b_2.d(continuation)).q();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }

    /**
     * The base class's abstract suspend methods d, i and j forward to fetchApiStatus,
     * registerSource and registerTrigger.
     */
    @Override
    public Object d(Continuation<? super Integer> continuation) {
        return fetchApiStatus(this, continuation);
    }

    @Override
    public Object i(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        return registerSource(this, uri, inputEvent, continuation);
    }

    @Override
    public Object j(Uri uri, Continuation<? super Unit> continuation) {
        return registerTrigger(this, uri, continuation);
    }

    public Object removeRegistrations(RemovalRequest removalRequest, Continuation<? super Unit> continuation) {
        return removeRegistrations(this, removalRequest, continuation);
    }

    public Object deleteRegistrations(WebSourceRegistrationRequest webSourceRegistrationRequest, Continuation<? super Unit> continuation) {
        return deleteRegistrations(this, webSourceRegistrationRequest, continuation);
    }

    public Object submitSourceRequest(SourceRequest sourceRequest, Continuation<? super Unit> continuation) {
        return submitSourceRequest(this, sourceRequest, continuation);
    }

    public Object submitTriggerRequest(TriggerRequest triggerRequest, Continuation<? super Unit> continuation) {
        return submitTriggerRequest(this, triggerRequest, continuation);
    }
}
