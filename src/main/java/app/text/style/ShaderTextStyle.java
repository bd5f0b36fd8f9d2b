/*
 * A character span that paints text with a Brush at a fixed alpha. Each time the text is drawn,
 * updateDrawState sets the alpha on the TextPaint and then installs the Shader held in
 * shaderState, whose value comes from a DispatchTask built over this span.
 */
package app.text.style;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.d_2;

import androidx.compose.runtime.DerivedState;
import app.core.StateHolder;
import app.dispatch2.DispatchTask;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    public final Brush brush;
    public final float alpha;
    public final StateHolder sizeState;
    public final DerivedState shaderState;

    public ShaderTextStyle(Brush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // packed size with NaN width and height
        this.sizeState = d_2.h(new Size(9205357640488583168L));
        this.shaderState = d_2.c(new DispatchTask(this, 23));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        DrawScope.setAlpha(textPaint, this.alpha);
        // The state's value is cast to Shader, so it must hold a Shader or null.
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
