package app.effect;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.DisposableEffectResult;
import app.layout.PinnableItem;

/**
 * What a DisposableEffect does when it leaves the composition, for the effects that SwitchLambda
 * starts; {@code kind} selects the step and {@code target} is the object the effect was set up for.
 * <ul>
 * <li>3: a lazy layout's prefetcher goes away, so its {@link LazyLayoutPrefetchState} drops the
 * handle provider it was given and no longer prefetches anything.</li>
 * <li>5: a lazy layout's item goes away, so the {@link PinnableItem} releases the pins it still
 * holds.</li>
 * </ul>
 * Written in Java because the prefetch state's handle provider is the library's internal member,
 * which only its own module sees from Kotlin.
 */
public final class DisposeAction implements DisposableEffectResult {

    private final Object target;
    private final int kind;

    public DisposeAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 3:
                ((LazyLayoutPrefetchState) target).setPrefetchHandleProvider$foundation_release(null);
                break;
            case 5:
                ((PinnableItem) target).onDisposed();
                break;
            default:
                throw new IllegalStateException("No dispose step for kind " + kind);
        }
    }
}
