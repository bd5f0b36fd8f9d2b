/*
 * Character style that paints its text range in one colour whose alpha byte can be swapped. An
 * animator can drive SPAN_ALPHA to fade part of a text field in or out.
 */
package app.editcard.animation;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import anim.AnimatedIntProperty;

public final class AlphaColorSpan extends CharacterStyle implements UpdateAppearance {
    public static final AnimatedIntProperty SPAN_ALPHA = new AnimatedIntProperty(Integer.class, "span_alpha", 5);
    public int alpha;
    public int color;

    public AlphaColorSpan(int color) {
        this.color = color;
    }

    // Replaces the alpha byte of the stored colour
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        // Keeps the low 24 RGB bits and puts the new alpha in the top byte. For example, colour
        // 0xFF336699 with alpha 0 becomes 0x00336699. Callers pass an alpha in 0..255.
        this.color = (alpha << 24) | (this.color & 16777215);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.color);
    }
}
