package observers;

import disposables.DisposableSlot;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Runs an action on each item of a stream whose items only say "now" (a timer's ticks), keeping the
 * subscription in a {@link DisposableSlot} so that disposing the slot stops the stream. An action
 * that throws ends the subscription and goes to RxJava's error handler, as an error of the stream
 * does.
 */
public final class ActionObserver implements Observer<Object> {
    private final DisposableSlot slot;
    private final Action action;

    public ActionObserver(DisposableSlot slot, Action action) {
        this.slot = slot;
        this.action = action;
    }

    @Override
    public void onSubscribe(Disposable d) {
        slot.replace(d);
    }

    @Override
    public void onNext(Object tick) {
        try {
            action.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            slot.dispose();
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
