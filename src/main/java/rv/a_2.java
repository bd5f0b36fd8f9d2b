/*
 * Byte source for j0_2 that feeds its b and c registers from array d, taking one byte per call to
 * h.
 */
package rv;

import i1.j0_2;

import org.tukaani.xz.CorruptedInputException;

/**
 * Читает байты из буфера
 */
public final class a_2 extends j0_2 {

    /**
     * Буфер с байтами
     */
    public final byte[] d;

    /**
     * Позиция в буфере
     */
    public int e;

    public a_2(mv.b_2 source) {
        d = source.a(65531);
        e = d.length;
    }

    @Override
    public final void h() throws CorruptedInputException {
        // Refills only when the top byte of b is zero; the & 0xFF keeps a negative byte from
        // sign-extending into c, and reading past the end of the array is reported as
        // CorruptedInputException.
        if ((b & 0xFF000000) == 0) {
            try {
                c = (c << 8) | ((int) d[e++] & 0xFF);
                b <<= 8;
            } catch (ArrayIndexOutOfBoundsException ex) {
                throw new CorruptedInputException();
            }
        }
    }
}
