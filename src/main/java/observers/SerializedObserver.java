/*
 * Serializes signals to one downstream Observer: whichever thread first sets the emitting flag
 * under the object's lock delivers directly, while calls arriving during an emission are appended
 * to a lazily created MasterKeyBuilder queue. Only onNext drains that queue, looping after each
 * delivery until it finds the queue empty. The volatile disposed flag is checked before locking as
 * a fast path and again inside the lock; once it is set, onNext and onComplete calls are dropped
 * and onError hands its throwable to BundleFactory.report. onSubscribe must run before dispose,
 * isDisposed or a null onNext, since those dereference upstream.
 */
package observers;

import app.orders.MasterKeyBuilder;

import checks.DisposableHelper;

import disposables.Disposable;

import errors.BundleFactory;

import notifications.ErrorNotification;
import notifications.ExceptionHelper;
import notifications.NotificationKind;

import observing.Observer;

public final class SerializedObserver implements Observer, Disposable {
    /**
     * Set once a terminal signal is accepted or dispose runs; volatile so the unlocked pre-checks
     * see the write.
     */
    public volatile boolean disposed;
    /**
     * True while a thread is delivering to downstream; every read and write of it happens inside a
     * block synchronized on this.
     */
    public boolean emitting;
    /**
     * Events that arrived during an emission; null when nothing is pending, and swapped back to
     * null by the drain loop before each replay.
     */
    public MasterKeyBuilder queue;
    public final Observer downstream;
    public Disposable upstream;

    public SerializedObserver(Observer actual) {
        this.downstream = actual;
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        // Unlocked fast path; rechecked under the lock because another thread may terminate in
        // between.
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // Another thread is delivering, so the completion is queued as a marker for that
            // thread's drain loop instead of racing it.
            if (this.emitting) {
                MasterKeyBuilder masterKeyBuilder = this.queue;
                if (masterKeyBuilder == null) {
                    masterKeyBuilder = new MasterKeyBuilder(9, (byte) 0);
                    this.queue = masterKeyBuilder;
                }
                masterKeyBuilder.add(NotificationKind.COMPLETE);
                return;
            }
            this.disposed = true;
            this.emitting = true;
        }
        // Called outside the lock so downstream code never runs while this monitor is held.
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        // Already terminated: the error cannot go downstream, so it is passed to
        // BundleFactory.report instead.
        if (this.disposed) {
            BundleFactory.report(th);
            return;
        }
        // Cleared only when this call wins the right to deliver; if the locked recheck finds
        // disposed already set, the error is reported rather than delivered.
        boolean terminated = true;
        synchronized (this) {
            if (!this.disposed) {
                if (this.emitting) {
                    this.disposed = true;
                    MasterKeyBuilder masterKeyBuilder = this.queue;
                    if (masterKeyBuilder == null) {
                        masterKeyBuilder = new MasterKeyBuilder(9, (byte) 0);
                        this.queue = masterKeyBuilder;
                    }
                    // the error replaces the head of the queued events
                    ((Object[]) masterKeyBuilder.buffer)[0] = new ErrorNotification(th);
                    return;
                }
                this.disposed = true;
                this.emitting = true;
                terminated = false;
            }
        }
        if (terminated) {
            BundleFactory.report(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.disposed) {
            return;
        }
        // A null item breaks the protocol: upstream is cancelled and a NullPointerException goes
        // through onError, which either delivers it or reports it.
        if (obj == null) {
            this.upstream.dispose();
            onError(ExceptionHelper.nullPointer("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            if (this.emitting) {
                MasterKeyBuilder masterKeyBuilder = this.queue;
                if (masterKeyBuilder == null) {
                    masterKeyBuilder = new MasterKeyBuilder(9, (byte) 0);
                    this.queue = masterKeyBuilder;
                }
                masterKeyBuilder.add(obj);
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock; events queued by other threads meanwhile are replayed by the
        // loop below.
        this.downstream.onNext(obj);
        while (true) {
            MasterKeyBuilder pending;
            // Taking and clearing the queue under the lock gives each queued batch to exactly one
            // replay; finding it empty clears emitting so the next caller delivers directly.
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Observer observer = this.downstream;
            // queued events are stored in chunks of four, the fifth slot links to the next chunk
            for (Object[] chunk = (Object[]) pending.buffer; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object item = chunk[i];
                    // An empty slot marks the end of the filled entries in this chunk.
                    if (item == null) {
                        break;
                    } else if (item == NotificationKind.COMPLETE) {
                        observer.onComplete();
                        return;
                    } else if (item instanceof ErrorNotification) {
                        observer.onError(((ErrorNotification) item).error);
                        return;
                    } else {
                        observer.onNext(item);
                    }
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // When DisposableHelper.validate refuses, the new disposable is not stored and downstream
        // is not notified again.
        if (!DisposableHelper.validate(this.upstream, disposable)) {
            return;
        }
        this.upstream = disposable;
        // Downstream receives this wrapper rather than the raw upstream, so its dispose calls set
        // disposed first.
        this.downstream.onSubscribe(this);
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.upstream.dispose();
    }
}
