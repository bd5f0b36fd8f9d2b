package app.phone.ui;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.input.OffsetMapping;

/**
 * Maps cursor offsets between the raw text and its formatted form; mode selects one of two
 * layouts.
 */
public final class TextOffsetMapping implements OffsetMapping {
    public TextOffsetMapping(AnnotatedString formattedText, int mode) {
        this.mode = mode;
        this.text = formattedText;
    }

    @Override
    public final int originalToTransformed(int offset) {
        // Each group of digits is shifted by the characters inserted before it.
        switch (mode) {
            case 0:
                // In mode 0, 2 maps to 5, 7 to 12 and 12 to 18. Offsets below 0, or 13 and above,
                // are returned unchanged.
                if (0 <= offset && offset < 3) {
                    offset += 3;
                } else if (3 <= offset && offset < 6) {
                    offset += 4;
                } else if (6 <= offset && offset < 8) {
                    offset += 5;
                } else if (8 <= offset && offset < 13) {
                    offset += 6;
                }
                return offset;

            default:
                // Mode 1 shifts 0-1 by 5, 2-4 by 6, 5-6 by 7 and 7-12 by 8, up to the mask's end, 17.
                // For example, 6 maps to 13, and 10, past the mask's 9 digits, maps to 17.
                if (0 <= offset && offset < 2) {
                    offset += 5;
                } else if (2 <= offset && offset < 5) {
                    offset += 6;
                } else if (5 <= offset && offset < 7) {
                    offset += 7;
                } else if (6 <= offset && offset < 13) {
                    offset = Math.min(offset + 8, 17);
                }
                return offset;
        }
    }

    @Override
    public final int transformedToOriginal(int offset) {
        // Result is clamped to the bounds of the original text.
        switch (mode) {
            // Each mode undoes its own forward shift: in mode 0, 8 maps to 4, 11 to 6 and 15 to 9.
            // Values above 18 (mode 0) or 20 (mode 1) keep their offset before clamping.
            case 0: {
                if (offset <= 6) {
                    offset -= 3;
                } else if (offset <= 10) {
                    offset -= 4;
                } else if (offset <= 13) {
                    offset -= 5;
                } else if (offset <= 18) {
                    offset -= 6;
                }

                int length = this.text.getText().length();
                // An offset of 2 yields -1 and returns 0. Anything past the raw length returns
                // that length.
                if (offset > length) {
                    offset = length;
                }
                if (offset < 0) {
                    return 0;
                }
                break;
            }

            default: {
                if (offset <= 7) {
                    offset -= 5;
                } else if (offset <= 11) {
                    offset -= 6;
                } else if (offset <= 14) {
                    offset -= 7;
                } else if (offset <= 20) {
                    offset -= 8;
                }

                int length = this.text.getText().length();
                if (offset > length) {
                    offset = length;
                }
                if (offset < 0) {
                    return 0;
                }
                break;
            }
        }
        return offset;
    }

    public final AnnotatedString text;
    public final int mode;
}
