/*
 * Two-argument composable body that renders CourierRatingSection for a stored rating model and its
 * two callbacks. The Composer is the first argument, and the Integer second argument is only
 * checked for null before the call.
 */
package app.delivery.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model.alert.CourierRatingModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PairComposable implements Function2 {
    public final int kind;
    public final CourierRatingModel model;
    public final Function1 onCommentChanged;
    public final Function1 onRatingChanged;

    /**
     * The first callback becomes onRatingChanged and the second onCommentChanged, the same order
     * CourierRatingSection receives them in.
     */
    public PairComposable(CourierRatingModel courierRatingModel, Function1 function1, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.model = courierRatingModel;
        this.onRatingChanged = function1;
        this.onCommentChanged = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches call CourierRatingSection identically, always with updateChangedFlags(1).
        switch (this.kind) {
            case 0:
                CourierRatingSectionKt.CourierRatingSection(this.model, this.onRatingChanged, this.onCommentChanged, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                CourierRatingSectionKt.CourierRatingSection(this.model, this.onRatingChanged, this.onCommentChanged, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
