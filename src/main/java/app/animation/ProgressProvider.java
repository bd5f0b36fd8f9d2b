/*
 * Computes derived floats from an AnimState, chosen by kind: kind 1 backs AnimState.fraction as
 * half of progress, and kind 0 returns 1.0 once fraction reaches width and 0.3 before that.
 */
package app.animation;

public final class ProgressProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AnimState state;

    public ProgressProvider(AnimState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    float fraction = state.getFraction();
                    float width = state.getWidth();
                    // Fraction 0.4 and width 0.5 give 0.8, so the result is 0.3. With width 0, a
                    // positive fraction gives infinity and so 1.0, and a zero fraction gives NaN,
                    // which fails the comparison and yields 0.3.
                    return Float.valueOf(!(fraction / width >= 1.0f) ? 0.3f : 1.0f);
                }
            default:
                return Float.valueOf(state.progress.getFloatValue() * 0.5f);
        }
    }
}
