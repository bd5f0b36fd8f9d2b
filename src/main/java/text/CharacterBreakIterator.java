/*
 * Finds character boundaries through the platform character BreakIterator, which is set up over
 * source.toString() at construction.
 */
package text;

import app.common.SmsAuthScreens;

public final class CharacterBreakIterator extends SmsAuthScreens {
    public final java.text.BreakIterator iterator;

    public CharacterBreakIterator(CharSequence source) {
        super(0);
        java.text.BreakIterator characterInstance = java.text.BreakIterator.getCharacterInstance();
        characterInstance.setText(source.toString());
        this.iterator = characterInstance;
    }

    /**
     * Gives the first boundary after index, or BreakIterator.DONE at the last boundary. upperIndex
     * gives the one before index, or DONE at the first boundary.
     */
    @Override
    public final int lowerIndex(int index) {
        return this.iterator.following(index);
    }

    @Override
    public final int upperIndex(int index) {
        return this.iterator.preceding(index);
    }
}
