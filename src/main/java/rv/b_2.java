package rv;

import i1.j0_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;

public final class b_2 extends j0_2 {

    /**
     * Поток
     */
    public final DataInputStream d;

    /**
     * Prepares the decoder to read from the given input stream.
     *
     * @throws  CorruptedInputException if the first byte is not zero
     */
    public b_2(InputStream in) throws IOException {
        d = new DataInputStream(in);

        // The stream must open with a zero byte, or it is rejected.
        if (d.readUnsignedByte() != 0x00)
            throw new CorruptedInputException();

        // readInt takes the next four bytes big-endian.
        c = d.readInt();
        // All bits set, so the top-byte check in h() fails until b has been shifted.
        b = 0xFFFFFFFF;
    }

    /**
     * Дочитывает байт из потока, когда старший байт b обнулился
     * @throws IOException
     */
    @Override
    public final void h() throws IOException {
        if ((b & 0xFF000000) == 0) {
            // End of stream surfaces as EOFException from readUnsignedByte.
            c = (c << 8) | d.readUnsignedByte();
            b <<= 8;
        }
    }
}
