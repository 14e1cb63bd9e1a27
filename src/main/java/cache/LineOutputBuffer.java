/*
 * Byte buffer that gathers a line spanning several reads and decodes it with its
 * StrictLineReader's charset.
 */
package cache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineOutputBuffer extends ByteArrayOutputStream {

    public final StrictLineReader reader;

    public LineOutputBuffer(final StrictLineReader reader, final int initialSize) {
        super(initialSize);
        this.reader = reader;
    }

    @Override
    public final String toString() {
        final int count = this.count;
        // Drops a trailing carriage return.
        final int length = count > 0 && buf[count - 1] == 13 ? count - 1 : count;
        try {
            // Example: the bytes a, b, CR decode to "ab". Only one trailing CR is removed.
            return new String(buf, 0, length, this.reader.charset.name());
        }
        catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }
}
