/*
 * Holds the snapshot state for one animated item: float states for offset, progress, width and
 * height, a visibility flag, a MutatorMutex, and a fraction derived from progress through
 * ProgressProvider kind 1. The scope and the state holder are stored as given, and
 * ProgressProvider reads fraction and width back through the getters.
 */
package app.animation;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

public final class AnimState {
    public final CoroutineScope scope;
    public final State dispatcher;
    public final MutatorMutex animatable;
    public final State fraction;
    public final MutableFloatState offset;
    public final MutableFloatState progress;
    public final MutableFloatState width;
    public final MutableFloatState height;
    public final State visible;

    public AnimState(CoroutineScope coroutineScope, State stateHolder, float initialHeight, float initialWidth) {
        this.scope = coroutineScope;
        this.dispatcher = stateHolder;
        // derivedStateOf runs its block only when the value is read, so progress can be assigned
        // after this line; fraction must not be read before the constructor ends. It yields
        // progress times 0.5, e.g. progress 0.8 gives 0.4.
        this.fraction = SnapshotStateKt.derivedStateOf(new ProgressProvider(this, 1));
        // visible starts false. isVisible unboxes it, so it throws if the value is not a Boolean.
        this.visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.offset = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.width = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialWidth);
        this.height = PrimitiveSnapshotStateKt.mutableFloatStateOf(initialHeight);
        this.animatable = new MutatorMutex();
    }

    public final float getFraction() {
        // Unboxes the derived Float; a read recomputes only after progress has changed since the
        // last read.
        return ((Number) fraction.getValue()).floatValue();
    }

    public final float getWidth() {
        return width.getFloatValue();
    }

    public final boolean isVisible() {
        return (Boolean) visible.getValue();
    }
}
