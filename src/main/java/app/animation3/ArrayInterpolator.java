/*
 * Maps an animation fraction onto a curve given as evenly spaced samples, blending linearly
 * between the two samples around it; fractions at or beyond either end return exactly 0 or 1.
 */
package app.animation3;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.view.animation.Interpolator
    public final float getInterpolation(float t) {
        if (t >= 1.0f) {
            return 1.0f;
        }
        if (t <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        int i = (int) ((values.length - 1) * t);
        // The cap keeps index + 1 inside the array. With five samples, t = 0.6 gives index 2 and
        // fraction 0.4.
        int index = Math.min(i, values.length - 2);
        float step = this.step;
        // position of t between the sample at index and the next one
        float fraction = (t - (index * step)) / step;
        float current = values[index];
        return (values[index + 1] - current) * fraction + current;
    }
}
