/*
 * An interface for a PointerInputModifier that receives pointer events with their type, plus a
 * cancel signal.
 */
package input.pointer;

import app.orders.MasterKeyBuilder;

import nodes.PointerInputModifier;

import pointer.input.PointerEventType;

public interface PointerInputHandler extends PointerInputModifier {
    void onPointerEvent(MasterKeyBuilder presult, PointerEventType eventType);

    void onCancel();
}
