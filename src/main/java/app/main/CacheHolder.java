/*
 * Holds one RxJava PublishSubject of Boolean, which passes each value only to subscribers present
 * when it is emitted.
 */
package app.main;

public final class CacheHolder {
    public final io.reactivex.rxjava3.subjects.PublishSubject<Boolean> cache = io.reactivex.rxjava3.subjects.PublishSubject.create();
}
