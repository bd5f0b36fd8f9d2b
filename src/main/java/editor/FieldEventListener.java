/*
 * Callback receiving the source field, an event id, and old and new text.
 */
package editor;

public interface FieldEventListener {
    void onFieldEvent(CardEditText src, int id, String prevValue, String newValue);
}
