/*
 * Serves a SelectionController in three ways, picked by kind. Kind 0 wraps the controller in a
 * DisposableAction with code 6. Kind 1 clears the selection. Any other kind computes the rectangle
 * around the current text selection in the caller's coordinates. That rectangle is built from the
 * two handle positions and the two cursor tops in root space, with extra height padded under the
 * lower handle. It is then translated from the field's root into the passed NodeCoordinates. The
 * result is null without a field state or field coordinates, and Bounds.ZERO when either side is
 * detached.
 */
package map.ui;

import app.dispatch3.SelectionController;
import app.format.TextRanges;

import app.lambda.DisposableAction;

import geometry.Bounds;
import app.compose.ViewModelNavigationKt;

import kotlin.jvm.functions.Function1;

import ui.compose.ComposeUtils;
import ui.compose.NodeCoordinates;
import ui.textinput.OffsetTranslator;

import kotlin.Unit;

public final class MapBoundsProvider implements Function1 {
    public final SelectionController controller;
    public final int kind;

    public MapBoundsProvider(SelectionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object obj) {
        SelectionController controller = this.controller;
        switch (kind) {
            case 0:
                return new DisposableAction(controller, 6);
            case 1:
                controller.deselect();
                return Unit.INSTANCE;
            default:
                NodeCoordinates coordinates = (NodeCoordinates) obj;
                FieldState state = controller.fieldState;
                Bounds zero = Bounds.ZERO;
                Bounds bounds;
                if (state != null) {
                    // A stale field state is handled the same as no state, which leaves the
                    // selection rectangle at Bounds.ZERO.
                    if (state.stale) {
                        state = null;
                    }
                    if (state != null) {
                        OffsetTranslator offsetMapping = controller.offsetMapping;
                        // The selection packs its start offset in the high 32 bits and its end
                        // offset in the low 32 bits; both go through the offset mapping so that
                        // cursorRect is asked about displayed positions.
                        long selection = controller.currentValue().selection;
                        int stable = TextRanges.stable;
                        int start = offsetMapping.originalToTransformed((int) (selection >> 32));
                        int end = controller.offsetMapping.originalToTransformed((int) (controller.currentValue().selection & 4294967295L));
                        FieldState startState = controller.fieldState;
                        long endPosition = 0L;
                        NodeCoordinates startCoordinates;
                        long startPosition;
                        // The start handle position (handlePosition(true)) is mapped to root
                        // space; packed x is high and y is low, and a missing field state or
                        // coordinates gives 0, meaning (0, 0).
                        if (startState != null && (startCoordinates = startState.coordinates()) != null) {
                            startPosition = startCoordinates.localToRoot(controller.handlePosition(true));
                        } else {
                            startPosition = 0L;
                        }
                        FieldState endState = controller.fieldState;
                        if (endState != null) {
                            NodeCoordinates endCoordinates = endState.coordinates();
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.localToRoot(controller.handlePosition(false));
                            }
                        }
                        FieldState startTopState = controller.fieldState;
                        float endTop = 0.0f;
                        NodeCoordinates startTopCoordinates;
                        float startTop;
                        // Offsets are packed as x in the high and y in the low 32 bits.
                        if (startTopState != null && (startTopCoordinates = startTopState.coordinates()) != null) {
                            LayoutResultProxy layoutResult = state.layoutResult();
                            float cursorTop = layoutResult != null ? layoutResult.value.cursorRect(start).top : 0.0f;
                            int zeroBits = Float.floatToRawIntBits(0.0f);
                            // Packs the cursor top as y with an x of 0, maps it to root space and
                            // keeps only the low 32 bits, so startTop is the root y of the cursor
                            // top at the start offset.
                            startTop = Float.intBitsToFloat((int) (startTopCoordinates.localToRoot(Float.floatToRawIntBits(cursorTop)
                                    & 4294967295L | (long) zeroBits << 32) & 4294967295L));
                        } else {
                            startTop = 0.0f;
                        }
                        FieldState endTopState = controller.fieldState;
                        if (endTopState != null) {
                            NodeCoordinates endTopCoordinates = endTopState.coordinates();
                            if (endTopCoordinates != null) {
                                LayoutResultProxy layoutResult = state.layoutResult();
                                float cursorTop = layoutResult != null ? layoutResult.value.cursorRect(end).top : 0.0f;
                                // Same packing as for the start, but for the cursor at the end
                                // offset; endTop stays 0 when the coordinates are missing.
                                endTop = Float.intBitsToFloat((int) (endTopCoordinates.localToRoot((long) Float.floatToRawIntBits(0.0f) << 32
                                        | Float.floatToRawIntBits(cursorTop) & 4294967295L) & 4294967295L));
                            }
                        }
                        int startX = (int) (startPosition >> 32);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (endPosition >> 32);
                        // Left and right come from the handles' x values, top from the higher of
                        // the two cursor tops, and bottom from the lower handle's y.
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        float bottom = Math.max(Float.intBitsToFloat((int) (startPosition & 4294967295L)),
                                Float.intBitsToFloat((int) (endPosition & 4294967295L)));
                        // Pads the bottom by 25 times the density. For example, handles at (10,
                        // 40) and (90, 60) with cursor tops 20 and 44 at density 2 give left 10,
                        // top 20, right 90, bottom 110.
                        float paddedBottom = state.delegate.density.getDensity() * 25 + bottom;
                        bounds = new Bounds(left, top, right, paddedBottom);
                    } else {
                        bounds = zero;
                    }
                } else {
                    bounds = zero;
                }
                FieldState rootState = controller.fieldState;
                if (rootState != null) {
                    NodeCoordinates fieldCoordinates = rootState.coordinates();
                    if (fieldCoordinates != null) {
                        // localPositionOf needs both coordinate sets attached; when either is
                        // detached, zero is still Bounds.ZERO and is returned as it is.
                        if (fieldCoordinates.isAttached() && coordinates.isAttached()) {
                            long topLeft = bounds.topLeft();
                            // Keeps the size and moves the top-left corner from the field's root
                            // node into the caller's coordinates.
                            zero = ViewModelNavigationKt.rectFromOffsetAndSize(coordinates.localPositionOf(ComposeUtils.getRootNode(fieldCoordinates), topLeft), bounds.size());
                        }
                        return zero;
                    }
                }
                return null;
        }
    }
}
