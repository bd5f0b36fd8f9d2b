package reactive;

import cancellation.SubscriptionHelper;

import com.google.android.gms.internal.measurement.g4_2;

import disposal.SubscriptionDisposable;

import io.reactivex.exceptions.ProtocolViolationException;

import streams.FlowSubscriber;
import streams.Subscriber;

import subscriptions.Subscription;

/**
 * Bridges a Subscription-based upstream to a Subscriber and requests unbounded demand.
 */
public final class DisposableSubscriber implements FlowSubscriber, SubscriptionDisposable {
    public final Subscriber downstream;
    public Subscription upstream;

    public DisposableSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final boolean isDisposed() {
        // Reports disposed only after dispose has stored the CANCELLED marker.
        return this.upstream == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        Subscription current = this.upstream;
        if (subscription == null) {
            g4_2.h(new NullPointerException("next is null"));
        } else if (current != null) {
            subscription.cancel();
            g4_2.h(new ProtocolViolationException("Subscription already set!"));
        } else {
            this.upstream = subscription;
            // Downstream gets this wrapper before demand is requested, so it can dispose before
            // any item arrives.
            this.downstream.onSubscribe(this);
            // Long.MAX_VALUE asks for everything, so no backpressure is applied.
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
