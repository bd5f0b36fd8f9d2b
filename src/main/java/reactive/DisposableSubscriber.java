/*
 * Bridges a Reactive Streams subscription to an Observer: it stores the first Subscription, passes
 * itself to downstream as the Disposable, then requests Long.MAX_VALUE so the source emits without
 * bound. Every onNext, onError and onComplete is forwarded unchanged; dispose cancels the
 * subscription and replaces it with SubscriptionHelper.CANCELLED, which is what isDisposed tests.
 */
package reactive;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Observer;

import org.reactivestreams.Subscription;

public final class DisposableSubscriber implements FlowableSubscriber, Disposable {
    public final Observer downstream;
    public Subscription upstream;

    public DisposableSubscriber(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        Subscription current = this.upstream;
        if (subscription == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
        } else if (current != null) {
            subscription.cancel();
            RxJavaPlugins.onError(new ProtocolViolationException("Subscription already set!"));
        } else {
            this.upstream = subscription;
            // Downstream gets this wrapper before the request is made, so it can dispose before
            // any item flows.
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.cancel();
        this.upstream = SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }
}
