/*
 * Animates the shared AnimatableValue toward the stored radius by launching an AnimateValueTask in
 * the given scope each time it is invoked.
 */
package app.phone.ui;

import app.animation.AnimateValueTask;
import app.animation4.AnimatableValue;
import app.coroutines.CoroutineFactory;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SliderDragAction implements Function0 {

    public final float radius;
    public final CoroutineScope scope;
    public final AnimatableValue state;

    public SliderDragAction(float radius, CoroutineScope scope, AnimatableValue state) {
        this.scope = scope;
        this.state = state;
        this.radius = radius;
    }

    @Override
    public final Object invoke() {
        AnimateValueTask animateValueTask = new AnimateValueTask(state, radius, null, 3);
        // The value returned by launch is dropped, and invoke returns Unit straight after.
        CoroutineFactory.launch(scope, null, animateValueTask, 3);
        return Unit.INSTANCE;
    }
}
