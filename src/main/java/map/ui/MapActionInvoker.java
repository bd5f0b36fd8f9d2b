package map.ui;

import app.core.ComposeContext;
import app.core.CompositionLocalReader;
import app.dispatch3.SelectionController;

import functions.DefinitionFunction;

import kotlin.Unit;

/**
 * Renders the order detail content for the controller and direction. The incoming flags are
 * ignored and replaced by updateFlags(1).
 */
public final class MapActionInvoker implements DefinitionFunction {
    public final SelectionController mapController;
    public final boolean forward;

    public MapActionInvoker(SelectionController mapController, boolean forward, int flags) {
        this.mapController = mapController;
        this.forward = forward;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposeContext context = (ComposeContext) obj;
        int updatedFlags = CompositionLocalReader.updateFlags(1);
        OrderDetailData.content(this.mapController, this.forward, context, updatedFlags);
        return Unit.INSTANCE;
    }
}
