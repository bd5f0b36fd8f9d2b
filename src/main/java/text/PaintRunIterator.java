/*
 * Finds cursor positions in a text by asking its TextPaint, treating the whole text as one
 * left-to-right context.
 */
package text;

import android.text.TextPaint;

import app.common.SmsAuthScreens;

public final class PaintRunIterator extends SmsAuthScreens {
    public final TextPaint paint;
    public final CharSequence text;

    public PaintRunIterator(CharSequence charSequence, TextPaint textPaint) {
        super(0);
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int lowerIndex(int i) {
        CharSequence charSequence = this.text;
        // Option 0 is Paint.CURSOR_AFTER, and the 2 in upperIndex is CURSOR_BEFORE. So the two
        // methods give the next and previous valid cursor positions around i.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
    }

    @Override
    public final int upperIndex(int i) {
        CharSequence charSequence = this.text;
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
    }
}
