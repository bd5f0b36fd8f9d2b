/*
 * Wraps a source Observable so that each subscriber is wrapped in a TimerObserver built from
 * param, cast to CallbackHandler, which is then subscribed to the source. A kind of 0 passes 0 as
 * the TimerObserver's third argument; every other kind value passes 1.
 */
package reactive;

import app.dispatch2.CallbackHandler;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Observer;

public final class ProducerWrapper extends Observable {
    public final int kind;
    public final Observable source;
    public final Object param;

    public ProducerWrapper(Observable previous, Object param, int kind) {
        this.kind = kind;
        this.source = previous;
        this.param = param;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0:
                TimerObserver timerObserver = new TimerObserver(observer, (CallbackHandler) this.param, 0);
                this.source.subscribe(timerObserver);
                return;
            default:
                TimerObserver timerObserver2 = new TimerObserver(observer, (CallbackHandler) this.param, 1);
                this.source.subscribe(timerObserver2);
                return;
        }
    }
}
