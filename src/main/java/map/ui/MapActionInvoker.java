/*
 * A Compose restart lambda: when called with a Composer, it runs OrderDetailData.content again
 * with the stored controller and forward flag and returns Unit.
 */
package map.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispatch3.SelectionController;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapActionInvoker implements Function2 {
    public final SelectionController mapController;
    public final boolean forward;

    public MapActionInvoker(SelectionController mapController, boolean forward, int flags) {
        this.mapController = mapController;
        this.forward = forward;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer context = (Composer) obj;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second argument of invoke is ignored; the changed flags always come from
        // updateChangedFlags(1).
        OrderDetailData.content(this.mapController, this.forward, context, updatedFlags);
        return Unit.INSTANCE;
    }
}
